/*
 * Hands received packets of this type to TPMazeSolver while the scanned current room is a puzzle
 * and tpMaze is enabled.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType
import net.minecraft.class_2708

internal object PuzzleSolversReceiveHandler : Function2<class_2708, PacketEvent.Receive, Unit> {

    override fun invoke(packet: class_2708, event: PacketEvent.Receive) {
        // A null room or null room data also counts as not a puzzle, so nothing is forwarded.
        if (ScanUtils.currentRoom?.data?.type != RoomType.PUZZLE) return

        if (PuzzleSolvers.tpMaze) TPMazeSolver.onReceive(packet)
    }
}
