/*
 * Function object returning true only when MapInfo.compactSecrets is enabled and
 * MapInfo.compactAddRemaining is false.
 */
package com.gartano.odin.features.impl.dungeon

object CompactRemaining: () -> Boolean {
    override fun invoke(): Boolean = !MapInfo.compactAddRemaining && MapInfo.compactSecrets.enabled
}
