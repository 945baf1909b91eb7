package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MainCommand1 : (LiteralNode) -> Unit {
    override fun invoke(`$this$Commodore`: LiteralNode) {
        `$this$Commodore`.builder.executes(MainCommand1Runs1())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommand1Runs2())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommand1Runs3())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommand1Runs4())
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand15)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand16)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand17)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand18)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand19)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand110)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand111)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).runs(MainCommand112)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable(MainCommand113)
        `$this$Commodore`.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""), MainCommand114)
        `$this$Commodore`.runs(MainCommand115)
        `$this$Commodore`.runs(MainCommand116)
    }
}
