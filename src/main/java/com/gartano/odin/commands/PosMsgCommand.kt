package com.gartano.odin.commands

import com.github.stivais.commodore.Commodore

val posMsgCommand = Commodore("posmsg") {
    // posMsgLiteral's subcommands are added to the root before add and clear.
    posMsgLiteral()
    literal("add").runs(PosMessageHandler)
    literal("clear").builder.executes(PosMsgClearRunner<Any>())
}
