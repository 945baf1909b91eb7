/*
 * Each call runs the blaze and water solvers that are switched on, but only while the feature is
 * enabled and the current room is a puzzle.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType

internal object PuzzleSolversTick : () -> Unit {
    override fun invoke() {
        // A missing current room or room data compares as null, which is not PUZZLE, so nothing
        // runs.
        if (!PuzzleSolvers.enabled || ScanUtils.currentRoom?.data?.type != RoomType.PUZZLE) return
        if (PuzzleSolvers.blazeSolver) BlazeSolver.getBlaze()
        if (PuzzleSolvers.waterSolver) WaterSolver.scan(PuzzleSolvers.optimizedSolutions)
    }
}
