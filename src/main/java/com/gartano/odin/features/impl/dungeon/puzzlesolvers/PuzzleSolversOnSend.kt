/*
 * Passes each sent class_2885 packet to whichever puzzle solvers are enabled, but only during a
 * dungeon clear.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_1268
import net.minecraft.class_2885

object PuzzleSolversOnSend : (class_2885, PacketEvent.Send) -> Unit {
    override fun invoke(packet: class_2885, event: PacketEvent.Send) {
        // Neither solver sees the packet outside clear or when method_12546 returns
        // class_1268.field_5810.
        if (!DungeonUtils.inClear || packet.method_12546() == class_1268.field_5810) return

        // The two checks are independent, so with both enabled the same packet goes to WaterSolver
        // first.
        if (PuzzleSolvers.waterSolver) WaterSolver.solve(packet)
        if (PuzzleSolvers.boulderSolver) BoulderSolver.solve(packet)
    }
}
