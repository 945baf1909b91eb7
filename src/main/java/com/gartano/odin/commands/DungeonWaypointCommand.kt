/*
 * Toggles the dungeon waypoints feature from a Brigadier command and reports the new state in
 * chat; a separate function encodes the current waypoints to the clipboard.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.config.DungeonWaypointConfig
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.setClipboardContent
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

class DungeonWaypointCommand : Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        // XOR with true flips the flag.
        DungeonWaypoints.toggled = DungeonWaypoints.toggled.xor(true)
        modMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${DungeonWaypoints.toggled}")
        // The toggle cannot fail, so the command always returns success.
        return Command.SINGLE_SUCCESS
    }
}

fun exportDungeonWaypoints() {
    val encoded = DungeonWaypointConfig.encode(DungeonWaypoints.waypoints)
    // A null encoding copies nothing and takes the other message.
    if (encoded != null) {
        setClipboardContent(encoded)
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    } else {
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }
}
