/*
 * Handles custom terminal GUI clicks by passing the clicked slot and mouse button to
 * TerminalSounds to play a sound.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils

internal object TerminalSoundsClick : (GuiEvent.CustomTermGuiClick) -> Unit {
    override fun invoke(event: GuiEvent.CustomTermGuiClick) {
        // No sound plays unless a terminal handler is active and click sounds are enabled.
        if (TerminalUtils.currentHandler == null || !TerminalSounds.clickSounds) return
        TerminalSounds.playSound(event.slot, event.button)
    }
}
