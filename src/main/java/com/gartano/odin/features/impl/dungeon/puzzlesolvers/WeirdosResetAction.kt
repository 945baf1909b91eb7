/*
 * A no-argument callable whose every invocation just delegates to WeirdosSolver.reset().
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object WeirdosResetAction : () -> Unit {
    override fun invoke() = WeirdosSolver.reset()
}
