package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Registers the pet subcommands, each with its own executor.
internal object PetCommandLambda : Function1<LiteralNode, Unit> by { perso: LiteralNode ->
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(PetCommandRun<Any>())
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(PetCommandAction<Any>())
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(PetCommandInlinedRuns5<Any>())
}
