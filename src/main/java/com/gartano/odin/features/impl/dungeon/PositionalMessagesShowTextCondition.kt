/*
 * Zero-argument Boolean condition that reads PositionalMessages.showPositions again on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal object PositionalMessagesShowTextCondition : () -> Boolean {
    override fun invoke(): Boolean = PositionalMessages.showPositions
}
