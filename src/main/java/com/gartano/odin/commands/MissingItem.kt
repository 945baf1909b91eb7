/*
 * Holds an item's name and short name and formats both into one fixed-layout string.
 */
package com.gartano.odin.commands

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

data class MissingItem(
    val name: String,
    val shortName: String
) {
    /**
     * Places name, then shortName, between three fixed text pieces.
     */
    override fun toString(): String {
        return "${u3bau3c0u3b2u3b4u3b3.ξτ("")}$name${u3bau3c0u3b2u3b4u3b3.ξτ("")}$shortName${u3bau3c0u3b2u3b4u3b3.ξτ("")}"
    }
}
