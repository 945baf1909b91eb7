/*
 * Paints terminal solver hints onto slot render events, but only while the solver is enabled and a
 * terminal handler is active. For each slot within the terminal's slot count, the handler's slot
 * info supplies a color and an optional order label, which are drawn and then replace the default
 * slot rendering.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils

internal object TerminalSolverRenderSlotHandler : Function1<GuiEvent.RenderSlot, Unit> {
    override fun invoke(renderSlot: GuiEvent.RenderSlot) {
        if (!TerminalSolver.enabled) return
        val currentTerm = TerminalUtils.currentHandler ?: return
        val slot = renderSlot.slot
        // Only slots inside the terminal's own window are handled
        if (slot.field_7874 > currentTerm.type.slotCount - 1) return

        // When slotInfo returns null, the slot keeps its normal rendering unless no clicks remain
        // pending.
        currentTerm.slotInfo(slot.field_7874)?.let { (color, order) ->
            renderSlot.context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, color.rgba)
            // The label is placed 8 to the right of and 4 below the slot's corner, inside its
            // 16-pixel square.
            if (order != null) renderSlot.context.method_25300(renderSlot.screen.method_64506(), order, slot.field_7873 + 8, slot.field_7872 + 4, Colors.WHITE.rgba)
            renderSlot.cancel()
        }
        // With zero pending, every in-range slot is cancelled, including slots that have no slot
        // info.
        if (TerminalSolver.pendingCount() == 0) renderSlot.cancel()
    }

}
