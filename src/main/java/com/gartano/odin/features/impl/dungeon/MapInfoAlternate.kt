/*
 * Predicate object that reads MapInfo's fullHud enabled flag on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal object MapInfoAlternate : () -> Boolean {
    override fun invoke() = MapInfo.fullHud.enabled
}
