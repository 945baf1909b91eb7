package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext

class DungeonWaypointCommandRunner<S> : Command<Any?> {
    override fun run(it: CommandContext<Any?>): Int {
        // Second argument left at its default.
        runAction(0, action = DungeonWaypointResetAction)
        return 1
    }
}
