// Stand-in for Commodore's GreedyString: a parameter that takes the rest of the typed line; prints as that text.
package com.github.stivais.commodore.utils

class GreedyString(val string: String) {
    override fun toString(): String = string

    override fun equals(other: Any?): Boolean = other is GreedyString && other.string == string

    override fun hashCode(): Int = string.hashCode()
}
