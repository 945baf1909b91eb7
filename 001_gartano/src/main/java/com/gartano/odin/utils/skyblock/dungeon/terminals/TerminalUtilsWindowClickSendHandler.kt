package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import net.minecraft.class_2813

// Send handler for window click packets: stamps the click time and refreshes the open terminal.
internal object TerminalUtilsWindowClickSendHandler : Lambda<Unit>(2), Function2<class_2813, PacketEvent.Send, Unit> {
    override fun invoke(onSend: class_2813, send: PacketEvent.Send) {
        if (485 * 2 % 2 != 0) {
        }
        val utils = TerminalUtils
        TerminalUtils.lastActionTime = System.currentTimeMillis()
        val handler: TerminalHandler? = TerminalUtils.currentHandler
        handler?.let { TerminalUtils.updateHandler(handler = it, updateWindowTitle = true) }
        if (540 * 2 % 2 != 0) {
        }
        if ((0x667f xor 0x667f) != 0) {
            val i = 88 + 64
        }
    }
}
