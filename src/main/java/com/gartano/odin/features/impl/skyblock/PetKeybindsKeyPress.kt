package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.ScreenEvent
import net.minecraft.class_465

/**
 * Cancels a key press on a container screen when PetKeybinds handles
 * the pressed key for that screen.
 */
internal object PetKeybindsKeyPress : (ScreenEvent.KeyPress) -> Unit {
    override fun invoke(event: ScreenEvent.KeyPress) {
        val screen = event.screen
        if (screen !is class_465<*>) return
        if (PetKeybinds.isPetKeybind(screen, event.input.comp_4795())) event.cancel()
    }
}
