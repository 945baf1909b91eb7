package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.StringSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.features.Module

object Mimic : Module("Mimic", "Keeps track of the mimic and prince kills, which add to the score.") {
    val mimicMessageToggle by BooleanSetting("Mimic Message", true, "Tells the party when the mimic is killed.")
    val mimicMessage by StringSetting("Mimic Message Text", "Mimic Killed!", 128, "The message sent when the mimic is killed.").withDependency(MimicMessageCondition)
    val princeMessageToggle by BooleanSetting("Prince Message", true, "Tells the party when a prince is killed.")
    val princeMessage by StringSetting("Prince Message Text", "Prince Killed!", 128, "The message sent when a prince is killed.").withDependency(PrinceMessageLambda)
    private val mimicAction by ActionSetting("Mimic Killed", "Counts the mimic as killed.", MimicKilledAction)
    private val princeAction by ActionSetting("Prince Killed", "Counts the prince as killed.", PrinceKilledAction)

    /** A teammate telling the party that the mimic is dead. */
    val mimicRegex = Regex("^Party > (?:\\[[^]]+] )?\\w{1,16}: (?:Mimic (?:dead|killed)!?)$", RegexOption.IGNORE_CASE)

    /**
     * Set by party chat or the kill actions, and overwritten on world load through
     * MapInfo.onWorldLoad.
     */
    var isMimicKilled = false
    var isPrinceKilled = false

    init {
        // Only the mimic is detected from chat; the prince flag is set by its action or on world
        // load.
        on<ChatPacketEvent>(MimicChatHandler)
    }

    /**
     * Repeated kills or messages leave the flag true and add no further score.
     */
    fun mimicKilled() {
        isMimicKilled = true
    }

    fun princeKilled() {
        isPrinceKilled = true
    }
}
