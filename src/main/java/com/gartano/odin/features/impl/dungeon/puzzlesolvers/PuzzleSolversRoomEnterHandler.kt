/*
 * Passes each room-enter event to five puzzle solvers in a fixed order, then adds a timer for the
 * entered room when puzzle solvers are enabled and the room is a puzzle.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType

internal object PuzzleSolversRoomEnterHandler : (RoomEnterEvent) -> Unit {
    override fun invoke(event: RoomEnterEvent) {
        BoulderSolver.onRoomEnter(event)
        // Ice fill is the only solver here that is passed the enabled flag.
        IceFillSolver.onRoomEnter(event, PuzzleSolvers.enabled)
        TPMazeSolver.onRoomEnter(event)
        BeamsSolver.onRoomEnter(event)
        QuizSolver.onRoomEnter(event)
        // Start a timer the first time each puzzle room is entered
        if (PuzzleSolvers.enabled && event.room?.data?.type == RoomType.PUZZLE) {
            // Checking the keys first means re-entering a room keeps its existing timer instead of
            // replacing it.
            if (PuzzleSolvers.puzzleTimers.keys.none { it == event.room.data.name })
                PuzzleSolvers.puzzleTimers[event.room.data.name] = PuzzleSolvers.PuzzleTimer()
        }
    }
}
