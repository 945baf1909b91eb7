/*
 * Brigadier command that sends ServerUtils.getServerID() to the player through modMessage and then
 * returns SINGLE_SUCCESS.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.utils.ServerUtils
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal class MainCommandServerIdRunner<S> : Command<S> {
    override fun run(context: CommandContext<S>): Int {
        // The ID sits between two strings from u3bau3c0u3b2u3b4u3b3.ξτ, and the generic S accepts
        // any command source type.
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + ServerUtils.getServerID() + u3bau3c0u3b2u3b4u3b3.ξτ(""))
        return Command.SINGLE_SUCCESS
    }
}
