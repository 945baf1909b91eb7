/*
 * Turns a cached replacement entry into its key, escaped so regex metacharacters match literally.
 */
package com.gartano.odin.features.impl.render

internal object RegexEscapeKey : (Pair<String, CustomNameReplacer.CachedReplacement>) -> CharSequence {
    override fun invoke(entry: Pair<String, CustomNameReplacer.CachedReplacement>) = Regex.escape(entry.first)
}
