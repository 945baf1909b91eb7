/*
 * Int supplier that passes a string, built by ξτ on every invoke, to method_1727 on OdinMod.mc's
 * field_1772 and returns its result.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.OdinMod
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object WidthProvider : () -> Int {
    override fun invoke(): Int = OdinMod.mc.field_1772.method_1727(u3bau3c0u3b2u3b4u3b3.ξτ("\ud16c\u7a5d\u0ae7"))
}
