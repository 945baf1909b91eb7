package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ListSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.features.Module

/**
 * Holds settings only; no handlers are registered here.
 */
object BetterPartyFinder : Module("Better Party Finder", "Shows the stats of players who join your party finder group and can kick those below your requirements.") {
    val statsDisplay by BooleanSetting("Stats Display", true, "Shows the stats of each player who joins.")
    val sendKickLine by BooleanSetting("Kick Line", true, "Adds a line to click to kick the player.").withDependency(SendKickLineCondition)
    val autoKickToggle by BooleanSetting("Auto Kick", false, "Kicks players who don't meet the requirements.")
    val floor by SelectorSetting("Floor", "7", listOf("1", "2", "3", "4", "5", "6", "7"), "The floor whose best time counts.").withDependency(FloorLambda)
    val mmToggle by BooleanSetting("Master Mode", true, "Counts the master mode floor.").withDependency(MmToggle)
    val maximumSeconds by NumberSetting("Maximum Time", 360, 0, 600, 5, "The slowest best time allowed, in seconds; 0 for any.").withDependency(MaximumSeconds)
    val secretsMin by NumberSetting("Minimum Secrets", 0, 0, 100000, 1000, "The fewest secrets allowed.").withDependency(SecretsMin)
    val magicalPowerReq by NumberSetting("Minimum Magical Power", 0, 0, 2000, 10, "The lowest magical power allowed.").withDependency(MagicalPowerReq)
    /**
     * ApiOffKickLambda follows autoKickToggle, so this setting depends on auto kick being on.
     */
    val apiOffKick by BooleanSetting("Kick API Off", true, "Kicks players whose API is off.").withDependency(ApiOffKickLambda)
    val informKicked by BooleanSetting("Inform Kicked", false, "Tells the party why a player was kicked.").withDependency(InformKickedLambda)
    val kickCache by BooleanSetting("Kick Cache", true, "Kicks players kicked before without checking again.").withDependency(KickCacheLambda)
    /**
     * Names of players kicked before, emptied all at once by the clear action.
     */
    val kickedList by ListSetting("Kicked List", mutableListOf<String>())
    /**
     * Runs BetterPartyFinderClearKickedAction; its condition needs both auto kick and kick cache
     * on.
     */
    private val clearKicked by ActionSetting("Clear Kicked List", "Forgets the players kicked before.", BetterPartyFinderClearKickedAction).withDependency(BetterPartyFinderClearKickedCondition)
}
