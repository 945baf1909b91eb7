/*
 * Wraps a name in a no-argument callable that sends a command ending with that name each time it
 * is invoked.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.sendCommand
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

private class SendNameAction(private val name: String) : () -> Unit {
    override fun invoke() {
        // The name is appended directly after the prefix, with no separator added.
        sendCommand(u3bau3c0u3b2u3b4u3b3.ξτ("") + name)
    }
}
