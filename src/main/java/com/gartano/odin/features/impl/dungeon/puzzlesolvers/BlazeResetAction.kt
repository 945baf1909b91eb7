/*
 * Callable object that calls BlazeSolver.reset each time it is invoked.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object BlazeResetAction : () -> Unit {
    override fun invoke() {
        BlazeSolver.reset()
    }
}
