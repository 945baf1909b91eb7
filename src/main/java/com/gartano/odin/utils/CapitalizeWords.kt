/*
 * Titlecases a word's first character and keeps the rest as is; an empty word is returned
 * unchanged.
 */
package com.gartano.odin.utils

private object CapitalizeWords : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence =
        if (word.isNotEmpty()) buildString {
            append(word[0].titlecase())
            append(word.substring(1))
        } else word
}
