package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import net.minecraft.class_2813

// Send handler for window click packets: stamps the click time and refreshes the open terminal.
internal object TerminalUtilsWindowClickSendHandler : Function2<class_2813, PacketEvent.Send, Unit> {
    override fun invoke(packet: class_2813, event: PacketEvent.Send) {
        // Stamped even when no terminal is open.
        TerminalUtils.lastActionTime = System.currentTimeMillis()
        val handler: TerminalHandler? = TerminalUtils.currentHandler
        // Unlike a GUI slot click, a sent click also takes the open screen's title again.
        handler?.let { TerminalUtils.updateHandler(handler = it, updateWindowTitle = true) }
    }
}
