/*
 * Adds five literal child nodes to the given root command node when invoked, and gives three of
 * them an executor through their builder: the add, remove and list runners.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Registers the pet subcommands, each with its own executor.
internal object PetCommandLambda : Function1<LiteralNode, Unit> by { root: LiteralNode ->
    root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(PetCommandAddRunner<Any>())
    root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(PetCommandRemoveRunner<Any>())
    root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(PetCommandListRunner<Any>())
}
