package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.WorldEvent

/**
 * Handler run when a world is loaded.
 */
internal object PuzzleSolversOnLoad {

    /** Clears the shared solver map, then passes each puzzle solver to [register]. */
    operator fun invoke(event: WorldEvent.Load) {
        solvers.clear()
        register(IceFillSolver)
        register(WeirdosSolver)
        register(BoulderSolver)
        register(TPMazeSolver)
        register(WaterSolver)
        register(BlazeSolver)
        register(BeamsSolver)
        register(QuizSolver)
    }
}
