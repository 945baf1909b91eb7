/*
 * Supplies a fixed set of suggestion words as a zero-argument function returning a collection, so
 * the object itself can be handed over wherever a suggestion provider is expected.
 */
package com.gartano.odin.commands

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Fixed list of sixteen suggestion words.
internal object PosMsgWordSuggestions : () -> Collection<String> {
    /**
     * Each call builds a new list with listOf and resolves every entry through ξτ again, so
     * nothing is cached between calls.
     */
    override fun invoke(): Collection<String> = listOf(
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
        u3bau3c0u3b2u3b4u3b3.ξτ(""),
    )
}
