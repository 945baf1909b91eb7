/*
 * Checks a string against a fixed list as a one-argument function, returning it unchanged when it
 * is present and throwing SyntaxException otherwise.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.utils.SyntaxException
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

class OptionValidator(private val commands: List<String>) : (String) -> String {
    override fun invoke(string: String): String {
        if (string !in commands) {
            throw SyntaxException(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        }
        return string
    }
}
