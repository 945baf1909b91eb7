package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

class DungeonWaypointCommand : Command<Any> {
    override fun run(it: CommandContext<Any>): Int {
        DungeonWaypoints.toggled = DungeonWaypoints.toggled.xor(true)
        modMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${DungeonWaypoints.toggled}")
        return 1
    }
}
