/*
 * Exposes a fixed string list, unchanged, both directly and as a no-argument function.
 */
package com.gartano.odin.commands

class OptionSuggestions(private val commands: List<String>) : () -> Collection<String> {
    fun asCollection(): Collection<String> = commands

    override fun invoke(): Collection<String> = asCollection()
}
