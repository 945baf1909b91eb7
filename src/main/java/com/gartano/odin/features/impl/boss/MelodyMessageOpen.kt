/*
 * Sends mod messages when a melody terminal opens in M7 phase three, outside the terminal
 * simulator; separate MelodyMessage settings control each of the two messages.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.features.impl.boss.termsim.TermSimGUI
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MelodyMessageOpen : (TerminalEvent.Open) -> Unit {
    override fun invoke(event: TerminalEvent.Open) {
        // Any other phase or terminal type returns before either message is sent.
        if (DungeonUtils.currentPhase != M7Phases.P3 || event.handler.type != TerminalTypes.MELODY) return
        // The terminal simulator opens melody terminals too; those get no messages.
        if (MelodyMessage.mc.field_1755 is TermSimGUI) return

        // The configured message is appended to the text returned by ξτ; the follow-up below is
        // checked on its own, so either, both or neither may be sent.
        if (MelodyMessage.sendMelodyMessage) modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + MelodyMessage.message)
        if (MelodyMessage.followUpEnabled) modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }
}
