/*
 * Handles a received class_3944 packet by matching its window title against the terminal types and
 * switching the current terminal handler. An unfinished handler at stage two or below first has
 * its clearing paused. A newly matched type gets a fresh handler, which is stored, announced
 * through an Open event and passed to handleOpen. The current handler is then refreshed.
 */
package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.utils.logMessage
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_3944

internal object TerminalUtilsWindowOpenHandler : (class_3944, PacketEvent.Receive) -> Unit {

    override fun invoke(packet: class_3944, event: PacketEvent.Receive) {
        onReceive(packet, event)
    }

    private fun onReceive(packet: class_3944, event: PacketEvent.Receive) {
        val windowName = packet.method_17594().string
        TerminalUtils.currentHandler?.apply {
            if (!isDone() && getStage() <= 2) {
                TerminalUtils.pauseClearHandler()
            }
        }
        // A title that matches no type returns here, so no refresh happens.
        val newType = TerminalTypes.entries.firstOrNull { it.regex.matches(windowName) } ?: return
        // Reopening the same type keeps the existing handler and only refreshes it.
        if (newType != TerminalUtils.currentHandler?.type) {
            // A null result from createHandler leaves the current handler unchanged.
            newType.createHandler(windowName)?.apply {
                logMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + type.title)
                TerminalUtils.currentHandler = this
                TerminalEvent.Open(this).postAndCatch()
                TerminalUtils.handleOpen(this)
            }
        }
        TerminalUtils.currentHandler?.refresh()
    }
}
