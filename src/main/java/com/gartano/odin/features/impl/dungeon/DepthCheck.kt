package com.gartano.odin.features.impl.dungeon

/**
 * Same predicate as PositionalMessagesThicknessCondition; it re-reads showPositions every time it is invoked.
 */
internal object DepthCheck : () -> Boolean {
    override fun invoke() = PositionalMessages.showPositions
}
