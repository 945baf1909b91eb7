/*
 * Wraps TerminalUtils.handleReceive as a function object that takes a received class_2645 packet
 * and its receive event, then calls it.
 */
package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2645

internal object TerminalUtilsWindowCloseReceiveHandler : (class_2645, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2645, event: PacketEvent.Receive) {
        TerminalUtils.handleReceive()
    }
}
