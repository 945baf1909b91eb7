package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.PartyEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.sendCommand

object DungeonQueue : Module("Dungeon Queue", "Shows the time until a queued run starts, and queues again when the run ends.") {
    /**
     * Whole seconds from 0 to 30, default 5. The listener turns them into ticks.
     */
    val requeueDelay by NumberSetting("Requeue Delay", 5, 0, 30, 1, "Seconds to wait after a run before queueing again.", unit = "s")

    /** Whether the party was queued through the dungeon finder, and whether it was in a party then. */
    var isInQueue = false
    /**
     * Taken from PartyUtils.members at the moment of queueing, not updated afterwards.
     */
    var isInParty = false

    /** When the queued run starts, in milliseconds. */
    var queueEnd = 0L

    /** Set to leave out the next requeue. */
    var skipRequeue = false

    val queueStartRegex = Regex("^Party Finder > Your party has been queued in the dungeon finder!$")
    /**
     * Surrounding whitespace is allowed, so a padded stats line still matches.
     */
    val queueEndRegex = Regex("^\\s*> EXTRA STATS <\\s*$")
    /**
     * Player names are 1 to 16 word characters, the same rule as leapRegex.
     */
    val queueJoinRegex = Regex("^Party Finder > \\w{1,16} joined the dungeon group! .+$")
    val queueLeaveRegex = Regex("^Party Finder > \\w{1,16} (?:has left|was removed from) the dungeon group.*$")

    init {
        addSetting(HudElement("Queue Timer", 10, 100, render = DungeonQueueHud))
        on<ChatPacketEvent>(dungeonQueueListener)
        on<PartyEvent.Leave>(DungeonQueueLeaveHandler)
        on<WorldEvent.Load>(DungeonQueueLoadHandler)
    }

    /** Sets [isInQueue]; its JVM name differs, as the property's own setter takes setInQueue. */
    @JvmName("putInQueue")
    fun setInQueue(inQueue: Boolean) {
        isInQueue = inQueue
    }

    fun requeue() = sendCommand("instancerequeue")
}
