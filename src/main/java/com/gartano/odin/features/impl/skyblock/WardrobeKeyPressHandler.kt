package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.ScreenEvent
import net.minecraft.class_465

/**
 * Handles key press events for inventory screens (used for wardrobe keybinds).
 * Cancels the event when the wardrobe keybinds consumed the key.
 */
object WardrobeKeyPressHandler: (ScreenEvent.KeyPress) -> Unit {
    override fun invoke(event: ScreenEvent.KeyPress) {
        val screen = event.screen as? class_465<*> ?: return
        // Keys that are not handled, or pressed outside the wardrobe, pass on uncancelled.
        if (!WardrobeKeybinds.handleKey(screen, event.input.comp_4795())) return
        event.cancel()
    }
}
