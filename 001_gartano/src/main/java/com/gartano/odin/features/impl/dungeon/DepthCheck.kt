package com.gartano.odin.features.impl.dungeon

/**
 * Same predicate as CylinderHeightCheck; it re-reads showPositions every time it is invoked.
 */
internal object DepthCheck : () -> Boolean {
    override fun invoke() = PositionalMessages.showPositions
}
