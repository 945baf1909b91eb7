/*
 * Adds a parameter to the given executable, offers suggestions from a new CommandSuggestionList,
 * and hands execution to DevCommandTargetBlockSender.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.Executable

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object DevCommandTargetBlockArgument : (Executable) -> Unit {
    override fun invoke(executable: Executable) {
        executable.param(u3bau3c0u3b2u3b4u3b3.ξτ("")).suggests(CommandSuggestionList())
        executable.runs(DevCommandTargetBlockSender)
    }
}
