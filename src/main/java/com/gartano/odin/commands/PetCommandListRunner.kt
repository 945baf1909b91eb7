/*
 * A Brigadier command that sends PetKeybinds.ids as one chat message joined into a single line, or
 * a separate message when the list is empty.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.features.impl.skyblock.PetKeybinds
import com.gartano.odin.utils.sendMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

class PetCommandListRunner<S> : Command<S> {
    override fun run(context: CommandContext<S>): Int {
        if (PetKeybinds.ids.isEmpty()) sendMessage(
            u3bau3c0u3b2u3b4u3b3.ξτ("")
        )
        else sendMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + PetKeybinds.ids
            .joinToString(u3bau3c0u3b2u3b4u3b3.ξτ(""),)
        )
        // Success is returned in both branches, so an empty list does not count as a command
        // failure.
        return Command.SINGLE_SUCCESS
    }
}
