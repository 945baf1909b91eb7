package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import kotlin.math.floor

class PlayerYSuggestions : () -> Collection<String> {
    override fun invoke(): Collection<String> {
        // As with X: no player gives no suggestion, and 64.9 suggests "64.0".
        return listOfNotNull(
            mc.field_1724?.method_23318()?.let { floor(it).toString() }
        )
    }
}
