/*
 * A Brigadier command that, for any source type S, sends one mod message and always reports
 * success.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.utils.modMessage

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

class WaypointRunsCommand<S> : Command<S> {
    override fun run(context: CommandContext<S>): Int {
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        return Command.SINGLE_SUCCESS
    }
}
