/*
 * Attaches three sub-literals to the command node it is invoked with, each named by a string
 * passed through ξτ.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object WaypointCommandLambda : (LiteralNode) -> Unit {
    override fun invoke(commodore: LiteralNode) {
        with(commodore) {
            // The bare sub-literal runs a single command with no further arguments
            literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(WaypointRunsCommand())
            // Unlike the first literal, this one uses the block form and hands execution to
            // WaypointCommandHandler.
            literal(u3bau3c0u3b2u3b4u3b3.ξτ("")) {
                runs(WaypointCommandHandler)
            }
            literal(u3bau3c0u3b2u3b4u3b3.ξτ("")) {
            }
        }
    }
}
