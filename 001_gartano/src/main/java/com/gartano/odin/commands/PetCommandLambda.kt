package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Registers the pet subcommands, each with its own executor.
private object PetCommandLambda : Function1<com.github.stivais.commodore.nodes.LiteralNode, Any?> by { perso: com.github.stivais.commodore.nodes.LiteralNode ->
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(runs1())
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(runs2())
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(runs3())
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(runs4())
    perso.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(runs5())
}
