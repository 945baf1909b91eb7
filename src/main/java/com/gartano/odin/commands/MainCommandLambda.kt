/*
 * Builds the main command tree on the given root node. The root gets one executor for the bare
 * command plus two root-level runs handlers. Each subcommand literal gets one executor, handler or
 * block. Literal names come from u3bau3c0u3b2u3b4u3b3.ξτ, so they are fixed only when invoke runs.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MainCommandLambda : (LiteralNode) -> Unit {
    override fun invoke(root: LiteralNode) {
        // This executor handles the bare command when no subcommand literal follows.
        root.builder.executes(MainCommandClickGuiRunner())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommandNoOpRunner1())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommandNoOpRunner2())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommandServerIdRunner())
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(openClickGui)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(OpenHudEditor)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(AmountCommand)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(mainCommandAmount)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommandAmountHandler)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(AmountCallback8)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(AmountCallback9)
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommandMessageHandler)
        // Here executable is given MainCommandLeapOrderConfig, where the other literals take a
        // runs handler or an executes runner.
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable(MainCommandLeapOrderConfig)
        // This overload hands MainCommandLiteralBlock to literal itself instead of calling a
        // method on the returned node.
        root.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""), MainCommandLiteralBlock)
        // These handlers attach to the root itself, not to any literal.
        root.runs(MainCommandFloorLambda)
        root.runs(MainCommandTierLambda)
    }
}
