package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.GuiEvent

internal object TerminalUtilsSlotClick : (GuiEvent.SlotClick) -> Unit {
    override fun invoke(event: GuiEvent.SlotClick) {
        // Record the click time, then let the active terminal handler update.
        TerminalUtils.lastActionTime = System.currentTimeMillis()
        TerminalUtils.currentHandler?.refresh(now = true)
    }
}
