/*
 * Predicate object that reads MapInfo's compactSecrets enabled flag on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal object MapInfoCompactAddRemaining : () -> Boolean {
    override fun invoke() = MapInfo.compactSecrets.enabled
}
