/*
 * Launches the block from dungeonWaypointsLaunchBlock on OdinMod.scope from a Brigadier command,
 * without waiting.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.OdinMod
import kotlinx.coroutines.launch

class DungeonWaypointImportRunner<S>: Command<S> {

    override fun run(context: CommandContext<S>): Int {
        OdinMod.scope.launch(block = dungeonWaypointsLaunchBlock())
        // Returned whatever the outcome of the launched block.
        return Command.SINGLE_SUCCESS
    }
}
