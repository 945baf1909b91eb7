/*
 * Registers a command subtree on a given root node. It builds one list of twenty-one strings, adds
 * a literal subcommand that prints them all in a single chat message, and hands the same list to
 * SoopyCommandParam, which then executes the root.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import com.mojang.brigadier.Command
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object SoopyCommandLambda : Function1<LiteralNode, Unit> {
    override fun invoke(root: LiteralNode) {
        // Each entry comes from a ξτ call, and the list order is the order in which they are
        // printed.
        val commands: List<String> = listOf(
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ("")
        )

        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(Command {
            // joinToString uses its default ", " separator, so entries a, b and c print as "a, b,
            // c" after the prefix.
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + commands.joinToString())
            Command.SINGLE_SUCCESS
        })

        // The handler receives the same list instance as the literal above.
        root.executable(SoopyCommandParam(commands))
    }
}
