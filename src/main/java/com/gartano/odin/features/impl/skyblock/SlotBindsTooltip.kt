/*
 * Draws a connector line while a tooltip is drawn, either from the hovered slot to its bound slot
 * or from a pending slot to the cursor. It reads the shared `SlotBinds.bindings` map and
 * `SlotBinds.pendingSlot` state, and any event that doesn't match returns without drawing.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.mixin.accessors.AbstractContainerScreenAccessor
import com.gartano.odin.events.GuiEvent
import net.minecraft.class_490

object SlotBindsTooltip : (GuiEvent.DrawTooltip) -> Unit {
    override fun invoke(event: GuiEvent.DrawTooltip) {
        // Screens of any other type return early, so nothing is drawn for them.
        val screen = event.screen as? class_490 ?: return
        val accessor = screen as AbstractContainerScreenAccessor
        val hoveredSlot = accessor.hoveredSlot ?: return
        // Skip the crafting slots and the offhand slot
        val slotId = hoveredSlot.field_7874.takeIf { it in 5 until 45 } ?: return
        val bindIndex = SlotBinds.bindings[slotId]
        val screenHandler = screen.method_17577()
        // While a bind is pending, the line starts at the pending slot instead of the hovered one.
        val sourceSlot = SlotBinds.pendingSlot ?: slotId
        val from = screenHandler.method_7611(sourceSlot)
        val (startX, startY) = Pair(from.field_7873 + accessor.x + 8, from.field_7872 + accessor.y + 8)

        // A pending bind ends the line at the cursor, otherwise at the bound slot, and with
        // neither the method returns.
        val (endX, endY) = when {
            SlotBinds.pendingSlot != null -> Pair(event.mouseX, event.mouseY)
            bindIndex != null -> {
                val to = screenHandler.method_7611(bindIndex)
                Pair(to.field_7873 + accessor.x + 8, to.field_7872 + accessor.y + 8)
            }
            else -> return
        }

        // A pending bind always draws, but an existing binding draws only when `method_74187`
        // returns true.
        if (SlotBinds.pendingSlot != null || SlotBinds.mc.method_74187())
            event.context.drawConnector(
                startX.toFloat(), startY.toFloat(),
                endX.toFloat(), endY.toFloat(),
                SlotBinds.lineColor,
                1f,
            )
    }
}
