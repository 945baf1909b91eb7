package com.gartano.odin.features.impl.skyblock

import com.gartano.mixin.accessors.AbstractContainerScreenAccessor
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.clickSlot
import net.minecraft.class_1713
import net.minecraft.class_490

/**
 * Swaps a hovered inventory slot with its bound slot when clicked while holding shift.
 */
internal object SlotClickHandler : (GuiEvent.SlotClick) -> Unit {
    override fun invoke(event: GuiEvent.SlotClick) {
        if (!SlotBinds.mc.method_74187()) return

        // Check if the current screen is the player's inventory screen
        val inventoryScreen = event.screen as? class_490 ?: return

        // Retrieve the currently hovered slot
        val hoveredSlot = (inventoryScreen as AbstractContainerScreenAccessor).hoveredSlot
        val slotIndex = hoveredSlot?.field_7874 ?: return

        // Only armor, main inventory and hotbar slots
        val itemSlot = slotIndex.takeIf { it in 5 until 45 } ?: return

        val boundSlot = SlotBinds.bindings[itemSlot] ?: return

        val slot1 = itemSlot
        val slot2 = boundSlot

        val fromSlot: Int
        val toSlot: Int

        // One of the two slots has to be a hotbar slot
        when {
            slot1 in 36 until 45 -> {
                fromSlot = slot2
                toSlot = slot1
            }
            slot2 in 36 until 45 -> {
                fromSlot = slot1
                toSlot = slot2
            }
            else -> return
        }

        // Swap the items in the player's inventory
        SlotBinds.mc.field_1724?.let { player ->
            val containerId = inventoryScreen.method_17577().field_7763
            player.clickSlot(
                containerId,
                fromSlot,
                toSlot % 36,
                class_1713.field_7791
            )
        }
        // Prevent the slot from being clicked in the GUI
        event.cancel()
    }
}
