package com.gartano.odin.features.impl.render

// Orders replacements so that longer keys come first
internal object LengthDescendingComparator : Comparator<Pair<String, CustomNameReplacer.CachedReplacement>> {
    /**
     * Swapping a and b reverses the natural order; keys of equal length compare as 0 and keep
     * their order under a stable sort.
     */
    override fun compare(a: Pair<String, CustomNameReplacer.CachedReplacement>, b: Pair<String, CustomNameReplacer.CachedReplacement>): Int =
        compareValues(b.first.length, a.first.length)
}
