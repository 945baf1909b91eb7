/*
 * Wraps PositionalMessages.showPositions as a no-argument Boolean function object.
 */
package com.gartano.odin.features.impl.dungeon

internal object PositionalMessagesThicknessCondition : () -> Boolean {
    override fun invoke() = PositionalMessages.showPositions
}
