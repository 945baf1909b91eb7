/*
 * Adds two literal child nodes to a Commodore command node, each bound to its own executable
 * handler.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

/**
 * Extension lambda, so the literals attach to whichever LiteralNode runs it.
 */
internal val posMsgLiteral: LiteralNode.() -> Unit = {
    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable(PosMsgArgumentConfig)
    literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable(PosMsgRemoveConfig)
}
