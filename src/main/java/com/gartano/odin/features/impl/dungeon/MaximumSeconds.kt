/*
 * Singleton no-argument predicate that returns BetterPartyFinder.autoKickToggle, rereading the
 * live value on every invocation.
 */
package com.gartano.odin.features.impl.dungeon

internal object MaximumSeconds : () -> Boolean {
    override fun invoke(): Boolean = BetterPartyFinder.autoKickToggle
}
