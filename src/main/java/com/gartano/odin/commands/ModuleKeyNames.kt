/*
 * Lists the keys of ModuleManager.modules as names, each passed through one fixed string
 * replacement.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.ModuleManager
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object ModuleKeyNames : () -> Collection<String> {
    /**
     * Builds a new list on every call, so it follows the current module keys.
     */
    override fun invoke(): Collection<String> =
        ModuleManager.modules.keys.map { hudName ->
            hudName.replace(u3bau3c0u3b2u3b4u3b3.ξτ(""), u3bau3c0u3b2u3b4u3b3.ξτ(""))
        }
}
