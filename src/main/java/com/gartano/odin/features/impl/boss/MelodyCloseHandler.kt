/*
 * Sends MelodyMessage.buildMessage(0, 0) over MelodyMessage's connection whenever a melody
 * terminal closes; closes of other terminal types are ignored.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes

/**
 * Being a function type, this object can be passed directly wherever a close-event callback is
 * expected.
 */
internal object MelodyCloseHandler : (TerminalEvent.Close) -> Unit {

    override fun invoke(event: TerminalEvent.Close) {
        if (event.handler.type != TerminalTypes.MELODY) return
        MelodyMessage.connection.send(
            MelodyMessage.buildMessage(0, 0)
        )
    }

}
