package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext

/** Between opening the click GUI and resetting the HUD positions: opens the HUD editor. */
internal class MainCommandHudEditorRunner<S> : Command<S> {
    override fun run(context: CommandContext<S>): Int {
        // OpenHudEditor is a () -> Unit value, so the parentheses invoke it.
        OpenHudEditor()
        return Command.SINGLE_SUCCESS
    }
}
