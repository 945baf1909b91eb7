package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler

internal object TerminalSoundsClick : (GuiEvent.CustomTermGuiClick) -> Unit {
    override fun invoke(event: GuiEvent.CustomTermGuiClick) {
        if (TerminalHandler.currentTerminal == null || !TerminalSounds.shouldReplaceSounds) return
        TerminalSounds.playSound(event.slot, event.button)
    }
}
