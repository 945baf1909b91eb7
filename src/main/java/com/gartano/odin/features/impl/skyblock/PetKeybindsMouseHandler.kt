package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.ScreenEvent
import net.minecraft.class_465

/**
 * A function value over MouseClick events, usable directly as a listener.
 */
internal object PetKeybindsMouseHandler :
    (ScreenEvent.MouseClick) -> Unit {

    override fun invoke(event: ScreenEvent.MouseClick) {
        // Clicks on other screens, or clicks PetKeybinds does not match, are left uncancelled.
        if (event.screen !is class_465<*> || !PetKeybinds.isPetKeybind(event.screen, event.click.method_74245())) return
        event.cancel()
    }
}
