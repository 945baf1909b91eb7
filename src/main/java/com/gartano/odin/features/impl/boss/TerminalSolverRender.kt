/*
 * Draws the terminal solver's background colour over an inset area of the open container screen,
 * but only while a terminal handler is active, the solver is enabled and render type 0 is
 * selected.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.mixin.accessors.AbstractContainerScreenAccessor
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import net.minecraft.class_465

internal object TerminalSolverRender : (GuiEvent.Render) -> Unit {
    override fun invoke(event: GuiEvent.Render) {
        // Any other render type draws nothing here.
        if (TerminalUtils.currentHandler == null || !TerminalSolver.enabled || TerminalSolver.renderType != 0) return
        val screen = event.screen as? class_465<*> ?: return
        // The accessor supplies position and size, and a failed cast skips drawing; with x=100 and
        // width=176, the fill spans 107 to 269.
        val accessor = screen as? AbstractContainerScreenAccessor ?: return
        // Fills the container's slot area with the configured colour
        event.context.method_25294(
            accessor.x + 7,
            accessor.y + 16,
            accessor.x + accessor.width - 7,
            accessor.y + accessor.height - 96,
            TerminalSolver.backgroundColor.rgba
        )
    }
}
