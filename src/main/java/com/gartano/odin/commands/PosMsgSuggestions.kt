/*
 * Builds completion strings from PositionalMessages.posMessages, keeping each message's list
 * order.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.impl.dungeon.PositionalMessages
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object PosMsgSuggestions : () -> Collection<String> {
    // One suggestion per stored message, numbered from 1
    override fun invoke(): Collection<String> {
        return PositionalMessages.posMessages.mapIndexed { index, msg ->
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${index + 1}${u3bau3c0u3b2u3b4u3b3.ξτ("")}${msg}"
        }
    }
}
