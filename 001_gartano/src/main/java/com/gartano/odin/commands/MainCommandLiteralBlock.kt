package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.utils.modMessage
import kotlin.jvm.internal.Lambda
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MainCommandLiteralBlock : Lambda<Unit>(1), Function1<LiteralNode, Unit> {
    override fun invoke(literal: LiteralNode) {
        literal.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable {
            runs {
                openClickGui()
            }
        }

        val runsNode = literal.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        runsNode.builder.executes(MainCommandRuns1())

        val runsNode1 = literal.literal(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        runsNode1.builder.executes {
            HudManager.resetHuds()
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            1
        }
    }
}
