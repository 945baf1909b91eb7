package com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import net.minecraft.class_1799

/**
 * An open terminal: its slots as the server sends them, and how far it has got.
 */
open class TerminalHandler(val type: TerminalTypes, var windowName: String) {
    val startTime = System.currentTimeMillis()

    /** The terminal's slots as the server last sent them. */
    val items = arrayOfNulls<class_1799>(type.slotCount)

    /** When it was last refreshed: opened, clicked, or sent in full. */
    var lastUpdate = startTime

    /** Set by a click: its last slot is then sent again once the solver's delay has passed, so that it is read again. */
    var needsUpdate = false

    /** How many times its slots were sent in full (the last slot completes them). */
    private var stage = 0
    private var done = false

    fun getStage() = stage

    /** Whether the player solved it. */
    fun isDone() = done

    fun solve() {
        done = true
    }

    /** Marks it refreshed; [now] for the player's own click, after which it is to be read again. */
    fun refresh(now: Boolean = false) {
        lastUpdate = System.currentTimeMillis()
        if (now) needsUpdate = true
    }

    fun onSlotUpdate(event: GuiEvent.SlotUpdate) {
        val slot = event.packet.method_11450()
        if (slot !in items.indices) return
        items[slot] = event.packet.method_11449()
        if (slot == items.lastIndex) {
            stage++
            refresh()
        }
    }
}
