package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.ScreenEvent
import net.minecraft.class_465

internal object WardrobeClickHandler : (ScreenEvent.MouseClick) -> Unit {
    override fun invoke(event: ScreenEvent.MouseClick) {
        val screen = event.screen as? class_465<*> ?: return
        // Cancel the click when the wardrobe keybinds handled it for this mouse button
        if (WardrobeKeybinds.handleKey(screen, event.click.method_74245())) event.cancel()
    }
}
