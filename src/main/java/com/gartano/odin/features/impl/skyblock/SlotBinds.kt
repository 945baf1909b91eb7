package com.gartano.odin.features.impl.skyblock

import com.gartano.mixin.accessors.AbstractContainerScreenAccessor
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.clickgui.settings.impl.MapSetting
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.features.Module
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.modMessage
import net.minecraft.class_490
import org.lwjgl.glfw.GLFW

/**
 * Binds inventory slots to hotbar slots: a shift-click on a bound slot swaps it with its hotbar slot.
 * The bind key, pressed over one slot and then over another, binds the first to the second; over a bound slot it unbinds it.
 */
object SlotBinds : Module("Slot Binds", "Shift-click a bound inventory slot to swap it with its hotbar slot.") {
    private val setNewSlotbind by KeybindSetting("Bind Set Key", GLFW.GLFW_KEY_B, "Press over a slot, then over the slot to bind it to.")
    val lineColor by ColorSetting("Line Color", Color(255, 170, 0), desc = "The colour of the line to the bound slot.")
    /**
     * Maps a slot id to its bound slot in one direction only. A bind from 9 to 36 leaves 36 itself
     * unbound.
     */
    val bindings by MapSetting("Bindings", mutableMapOf<Int, Int>())

    /** The first slot of a bind being made, until the second is chosen. */
    var pendingSlot: Int? = null

    init {
        on<GuiEvent.SlotClick>(SlotClickHandler)
        on<GuiEvent.DrawTooltip>(SlotBindsTooltip)
        on<ScreenEvent.KeyPress> {
            if (screen !is class_490 || input.comp_4795() != setNewSlotbind.method_1444()) return@on
            // Only slot ids 5 to 44 of the inventory screen are taken. Over any other slot the key
            // is left alone.
            val slot = (screen as AbstractContainerScreenAccessor).hoveredSlot?.field_7874?.takeIf { it in 5 until 45 } ?: return@on
            // Cancelled for every accepted slot, so the key never reaches the screen.
            cancel()
            val first = pendingSlot
            // Cleared before the when, so every path but the first pick ends with no pending slot.
            pendingSlot = null
            when {
                // With no pending slot, a key over a bound slot removes that bind instead of
                // starting a new one.
                first == null && bindings.remove(slot) != null -> modMessage("Removed the bind of slot $slot.")
                first == null -> {
                    pendingSlot = slot
                    return@on
                }
                // The same slot twice drops the pending bind without saving.
                first == slot -> return@on
                // A pair with neither slot in 36 to 44 is refused, and the pending slot is already
                // cleared.
                first !in 36 until 45 && slot !in 36 until 45 -> return@on modMessage("One of the two slots must be in the hotbar.")
                else -> {
                    // Overwrites any earlier bind of first.
                    bindings[first] = slot
                    modMessage("Bound slot $first to slot $slot.")
                }
            }
            // Reached only after a removal or a new bind. The early returns skip the save.
            ModuleManager.saveConfig()
        }
    }
}
