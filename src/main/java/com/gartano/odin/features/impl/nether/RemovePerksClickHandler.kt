/*
 * Blocks a slot click when the screen is a class_465 with a matching title and
 * RemovePerks.shouldRemove accepts the clicked item's name.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.GuiEvent
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_465

internal object RemovePerksClickHandler : (GuiEvent.SlotClick) -> Unit {
    override fun invoke(event: GuiEvent.SlotClick) {
        val screen = event.screen
        // The checks short-circuit, so the slot lookup runs only on a matching screen.
        if (screen is class_465<*> && screen.method_25440().string == u3bau3c0u3b2u3b4u3b3.ξτ("")
            && RemovePerks.shouldRemove(
                screen.method_17577().method_7611(event.slotId).method_7677().method_7964().string
            )
        ) event.cancel()
    }
}
