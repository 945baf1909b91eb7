/*
 * Callable that delegates to TPMazeSolver.reset each time it is invoked.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object MazeReset : () -> Unit {
    override fun invoke() {
        TPMazeSolver.reset()
    }
}
