/*
 * Invoking it returns the current BetterPartyFinder.autoKickToggle, exactly as MmToggle does, so
 * both always agree.
 */
package com.gartano.odin.features.impl.dungeon

object SecretsMin : () -> Boolean {
    override fun invoke() = BetterPartyFinder.autoKickToggle
}
