package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import com.github.stivais.commodore.utils.GreedyString
import com.gartano.odin.OdinMod
import kotlinx.coroutines.launch
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

private val cataCommand: (LiteralNode.() -> Unit) = {
    runs { playerName: GreedyString? ->
        // Falls back to the local session's user name when no player is given
        val name = playerName?.string ?: mc.method_1548().method_1676()

        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + name + u3bau3c0u3b2u3b4u3b3.ξτ(""))

        OdinMod.scope.launch { cataCommandBlock(name) }
    }
}
