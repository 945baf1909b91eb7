/*
 * Wraps TerminalUtils.handleSend as a function object that takes an outgoing class_2815 packet and
 * its send event, then calls it.
 */
package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2815

internal object TerminalUtilsWindowCloseSendHandler : (class_2815, PacketEvent.Send) -> Unit {
    override fun invoke(packet: class_2815, event: PacketEvent.Send) {
        TerminalUtils.handleSend()
    }
}
