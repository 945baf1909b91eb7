/*
 * Turns a slot click into a terminal click sound, passing the slot id and mouse button.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils

internal object TerminalSoundsSlotClick : (GuiEvent.SlotClick) -> Unit {
    /**
     * Plays only while a terminal handler is active and click sounds are enabled.
     */
    override fun invoke(slotClick: GuiEvent.SlotClick) { if (TerminalUtils.currentHandler != null && TerminalSounds.clickSounds) TerminalSounds.playSound(slotClick.slotId, slotClick.button) 
    }
}
