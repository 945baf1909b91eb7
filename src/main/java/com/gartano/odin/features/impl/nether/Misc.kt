package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.StringSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.features.Module

object Misc : Module("Kuudra Misc", "Small Kuudra helpers: mana drain announcements and a command sent when the run ends.") {
    val announceManaDrain by BooleanSetting("Announce Mana Drain", false, "Tells the party how much mana you drained and how many players were near.")
    val autoCommand by BooleanSetting("Auto Command", false, "Sends a command when the run ends.")
    val command by StringSetting("Command", "", 64, "The command to send, without its slash.").withDependency { autoCommand }
    /**
     * The delay is in ticks, from 0 to 200; 20 ticks is one second.
     */
    val delay by NumberSetting("Delay", 20, 0, 200, 1, "Ticks to wait before sending the command.").withDependency(MiscRequeueDelay2)
    private val requeue by ActionSetting("Requeue", "Joins another run.", MiscRequeueAction)

    /**
     * Group 1 is the mana amount with its commas kept, e.g. "1,234".
     */
    val manaDrainRegex = Regex("^Used Extreme Focus! \\(([\\d,]+) Mana\\)$")
    /**
     * Matches the end-of-run lines, win or defeat, with surrounding spaces allowed.
     */
    val commandRegex = Regex("^\\s*(KUUDRA DOWN!|DEFEAT)\\s*$")

    init {
        on<ChatPacketEvent>(MiscChatHandler)
    }
}
