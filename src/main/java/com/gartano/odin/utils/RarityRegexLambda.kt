/*
 * Maps each ItemRarity to its loreName through a reusable, stateless function object.
 */
package com.gartano.odin.utils

private object RarityRegexLambda : (ItemRarity) -> CharSequence {
    override fun invoke(rarity: ItemRarity): CharSequence = rarity.loreName
}
