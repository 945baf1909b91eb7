package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.GuiEvent

// Passes slot updates on to the active terminal handler, if there is one
internal object SlotUpdateHandler : (GuiEvent.SlotUpdate) -> Unit {
    override operator fun invoke(event: GuiEvent.SlotUpdate) {
        TerminalUtils.currentHandler?.onSlotUpdate(event)
    }
}
