package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler

internal object TerminalSoundsSlotClick : (GuiEvent.SlotClick) -> Unit {
    override fun invoke(slotClick: GuiEvent.SlotClick) { if (TerminalHandler.currentHandler() != null && TerminalSounds.shouldReplaceSounds) TerminalSounds.replaceSound(slotClick.slotIndex, slotClick.button) 
    }
}
