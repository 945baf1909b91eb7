/*
 * Converts a float into display text by placing its default string form between two strings
 * computed on each call.
 */
package com.gartano.odin.features.impl.boss

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object TerminalTimesFormatter : (Float) -> CharSequence {
    override fun invoke(value: Float): CharSequence =
        "${u3bau3c0u3b2u3b4u3b3.ξτ("")}$value${u3bau3c0u3b2u3b4u3b3.ξτ("")}"
}
