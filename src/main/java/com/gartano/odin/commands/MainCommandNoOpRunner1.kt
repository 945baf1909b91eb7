package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext

/** A branch of the main command that does nothing. */
internal class MainCommandNoOpRunner1<S> : Command<S> {
    /**
     * Reports success without acting, so the branch is accepted but has no effect.
     */
    override fun run(context: CommandContext<S>): Int = Command.SINGLE_SUCCESS
}
