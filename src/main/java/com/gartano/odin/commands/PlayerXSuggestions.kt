package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import kotlin.math.floor

class PlayerXSuggestions : () -> Collection<String> {
    override fun invoke(): Collection<String> {
        // Without a player the list is empty, so no coordinate is suggested. floor returns a
        // Double, e.g. 12.7 suggests "12.0" and -12.3 suggests "-13.0".
        return listOfNotNull(
            mc.field_1724?.method_23317()?.let { floor(it).toString() }
        )
    }
}
