/*
 * Reports whether BetterPartyFinder.statsDisplay is set, reading it fresh on each call.
 */
package com.gartano.odin.features.impl.dungeon

/**
 * Implementing () -> Boolean lets this object be passed wherever a lambda condition is expected.
 */
internal object SendKickLineCondition : () -> Boolean {
    override fun invoke(): Boolean {
        return BetterPartyFinder.statsDisplay
    }
}
