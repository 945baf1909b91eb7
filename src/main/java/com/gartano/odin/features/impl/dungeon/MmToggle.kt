/*
 * A no-argument Boolean function that returns BetterPartyFinder.autoKickToggle, read anew on every
 * invocation.
 */
package com.gartano.odin.features.impl.dungeon

object MmToggle : () -> Boolean {
    override fun invoke() = BetterPartyFinder.autoKickToggle
}
