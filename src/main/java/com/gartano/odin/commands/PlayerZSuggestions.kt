/*
 * Returns one suggestion, the floored method_23321 value of mc.field_1724 (12.7 becomes "12.0"),
 * or an empty list when field_1724 is null.
 */
package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import kotlin.math.floor

class PlayerZSuggestions : () -> Collection<String> {
    override fun invoke(): Collection<String> {
        return listOfNotNull(
            mc.field_1724?.method_23321()?.let { floor(it).toString() }
        )
    }
}
