/*
 * Supplies command suggestions through a function object that returns a collection of strings.
 * Each call builds a list of sixteen entries, each one the result of passing an argument to ξτ.
 */
package com.gartano.odin.commands

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

/**
 * Implements the zero-argument function type, so an instance can be passed wherever a supplier of
 * string suggestions is expected.
 */
class CommandSuggestionList : () -> Collection<String> {
    override fun invoke(): Collection<String> {
        // The entries are rebuilt on every invocation rather than cached.
        return listOf(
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
}
