/*
 * Sends a message with the x and z of the hit block's position relative to the current dungeon
 * room, but only when the hit result is a class_3965 and a room is known; every path returns
 * Command.SINGLE_SUCCESS.
 */
package com.gartano.odin.commands

import com.gartano.odin.utils.sendMessage
import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_310
import net.minecraft.class_3965

// Prints the targeted block's position relative to the current dungeon room.
class DevCommandRoomPosRunner<S> : Command<S> {
    override fun run(context: CommandContext<S>): Int {
        val hit = class_310.method_1551().field_1765
        if (hit is class_3965) {
            // If no current room or room-relative position is available, nothing is sent, but the
            // command still reports success.
            val room = ScanUtils.currentRoom ?: return Command.SINGLE_SUCCESS
            val roomPos = DungeonUtils.getRoomPos(room, hit.method_17777()) ?: return Command.SINGLE_SUCCESS
            // Only x and z are reported; the vertical coordinate is dropped.
            val (x, z) = roomPos.method_10263() to roomPos.method_10260()

            sendMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + x + u3bau3c0u3b2u3b4u3b3.ξτ("") + z)
        }

        return Command.SINGLE_SUCCESS
    }
}
