package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext

/** The main command on its own: opens the click GUI. */
internal class MainCommandClickGuiRunner<S> : Command<S> {
    override fun run(context: CommandContext<S>): Int {
        // Runs when the main command is given with no arguments, as set up in MainCommandLambda.
        openClickGui()
        return Command.SINGLE_SUCCESS
    }
}
