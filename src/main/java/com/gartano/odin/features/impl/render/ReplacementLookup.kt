package com.gartano.odin.features.impl.render

// Looks up the first capture group in the cache, keeping the matched text when there is no replacement
internal object ReplacementLookup : (MatchResult) -> CharSequence {
    /**
     * groupValues[1] needs at least one capture group, and an unmatched group yields an empty key.
     */
    override fun invoke(match: MatchResult) = CustomNameReplacer.cache[match.groupValues[1]]?.plainText ?: match.value
}
