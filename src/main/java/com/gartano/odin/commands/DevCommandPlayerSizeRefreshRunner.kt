/*
 * Brigadier command that hands its work to a coroutine on OdinMod.scope and returns at once.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.OdinMod
import kotlinx.coroutines.launch

class DevCommandPlayerSizeRefreshRunner<S>(): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        OdinMod.scope.launch(block = devCommandLaunchBlock())
        // Success is returned before the launched block finishes.
        return Command.SINGLE_SUCCESS
    }
}
