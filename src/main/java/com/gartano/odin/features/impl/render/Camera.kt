/*
 * At the end of each tick, this module swaps one class_5498 value held in mc.field_1690 for
 * another.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.Module
import net.minecraft.class_5498
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object Camera : Module(
    name = u3bau3c0u3b2u3b4u3b3.ξτ(""),
    description = u3bau3c0u3b2u3b4u3b3.ξτ(""),
) {
    init {
        on<TickEvent.End> {
            // Because this runs every tick, field_26666 is switched to field_26664 within one
            // tick, and any other value is left unchanged.
            if (mc.field_1690.method_31044() == class_5498.field_26666)
                mc.field_1690.method_31043(class_5498.field_26664)
        }
    }
}
