package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MainCommand1 : (LiteralNode) -> Unit {
    override fun invoke(`$this$Commodore`: LiteralNode) {
        `$this$Commodore`.builder.executes(MainCommand1Runs1())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommand1Runs2())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommand1Runs3())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommand1Runs4())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(openClickGui)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(OpenHudEditor)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(AmountCommand)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(mainCommandAmount)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommandAmountHandler)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(AmountCallback8)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(AmountCallback9)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommandMessageHandler)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable(MainCommandExecutableConfig)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""), MainCommandLiteralBlock)
        `$this$Commodore`.runs(MainCommandFloorLambda)
        `$this$Commodore`.runs(MainCommandTierLambda)
    }
}
