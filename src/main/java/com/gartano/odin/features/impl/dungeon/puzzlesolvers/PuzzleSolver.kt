package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import net.minecraft.class_2248
import net.minecraft.class_2338

/**
 * A solver of one dungeon puzzle: it forgets its puzzle on [reset] and draws its solution while the world is drawn.
 */
interface PuzzleSolver {
    fun reset()

    fun onRenderWorld(event: RenderEvent.Extract)
}

/** The solvers of the current world, registered afresh on each world load. */
val solvers = ArrayList<PuzzleSolver>()

/** Starts [solver] with no puzzle and draws it from now on. */
fun register(solver: PuzzleSolver) {
    // Reset comes before adding, so the solver starts drawing with no puzzle left over.
    solver.reset()
    solvers.add(solver)
}

/** The blocks of the room's tiles, from y 12 up to 140, whose block passes [predicate]. */
fun roomBlocks(room: Room, predicate: (class_2248) -> Boolean): List<class_2338> {
    val world = mc.field_1687 ?: return emptyList()
    // Each component spans its centre ± 15 blocks, 31 by 31, over y 12 to 140: 31 × 31 × 129 =
    // 123,969 block reads.
    return room.roomComponents.flatMap { (center) ->
        (center.x - 15..center.x + 15).flatMap { x -> (center.z - 15..center.z + 15).flatMap { z -> (12..140).map { y -> class_2338(x, y, z) } } }
    }.filter { predicate(world.method_8320(it).method_26204()) }
}
