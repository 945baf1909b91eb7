/*
 * Brigadier command that passes DungeonWaypointResetAction to scheduleTask with 0 as its first
 * argument, then reports a single success.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.utils.scheduleTask

class DungeonWaypointReloadRunner<S> : Command<Any?> {
    override fun run(context: CommandContext<Any?>): Int {
        scheduleTask(0, DungeonWaypointResetAction)
        return Command.SINGLE_SUCCESS
    }
}
