package com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.features.impl.boss.solution
import com.gartano.odin.utils.clickSlot
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import net.minecraft.class_1713
import net.minecraft.class_1799
import net.minecraft.class_3675
import net.minecraft.class_465
import org.lwjgl.glfw.GLFW

/**
 * An open terminal: its slots as the server sends them, and how far it has got.
 */
open class TerminalHandler(val type: TerminalTypes, var windowName: String) {
    val startTime = System.currentTimeMillis()

    /** The terminal's slots as the server last sent them. */
    val items = arrayOfNulls<class_1799>(type.slotCount)

    /** When it last changed: opened, or sent in full. */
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

    /** Whether nothing is left to click. */
    val isSolved get() = done || solution.isEmpty()

    /** Whether a shift key is held down. */
    val isShiftHeld get() = listOf(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_KEY_RIGHT_SHIFT).any { class_3675.method_15987(mc.method_22683(), it) }

    /** Whether the slot in column [x], row [y] of the window is one to click. */
    fun isValidClick(x: Int, y: Int) = y * 9 + x in solution

    /** Sends a click on [slot] of the window: with [button] (2 for a middle click), or as a shift click. */
    fun clickSlot(slot: Int, button: Int, shift: Boolean) {
        // Only a container screen has a window id to click in; otherwise nothing is sent.
        val screen = mc.field_1755 as? class_465<*> ?: return
        // Shift takes precedence over a middle click, and a shift click is always sent with button
        // 0.
        val type = if (shift) class_1713.field_7794 else if (button == 2) class_1713.field_7796 else class_1713.field_7790
        mc.field_1724?.clickSlot(screen.method_17577().field_7763, slot, if (shift) 0 else button, type)
    }

    /** For a click in column [x], row [y] that missed the solution, clicks the solution's next slot. */
    fun clickAt(x: Int, y: Int) {
        // A click on a solution slot sends nothing here, and neither does a miss while the
        // solution is empty.
        if (!isValidClick(x, y)) solution.firstOrNull()?.let { clickSlot(it, 0, false) }
    }

    /** Marks it changed; [now] for the player's own click, which only marks it to be read again. */
    fun refresh(now: Boolean = false) {
        // A single call changes only one of the two, so a click never moves lastUpdate.
        if (now) needsUpdate = true else lastUpdate = System.currentTimeMillis()
    }

    fun onSlotUpdate(event: GuiEvent.SlotUpdate) {
        val slot = event.packet.method_11450()
        // Slot numbers outside the terminal's own slots are ignored.
        if (slot !in items.indices) return
        items[slot] = event.packet.method_11449()
        // Only the last slot counts a stage: a full send of slotCount slots is one stage, and a
        // resend of that slot alone also counts as one.
        if (slot == items.lastIndex) {
            stage++
            refresh()
        }
    }
}
