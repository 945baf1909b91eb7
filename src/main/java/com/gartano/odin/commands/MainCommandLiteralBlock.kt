/*
 * Adds three literal subcommands to the given node: one opens the click GUI, one runs a HUD editor
 * command, and one resets HUDs and reports it in chat.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.LiteralNode
import com.mojang.brigadier.Command
import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MainCommandLiteralBlock : Function1<LiteralNode, Unit> {
    override fun invoke(literal: LiteralNode) {
        literal.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).executable {
            runs {
                openClickGui()
            }
        }

        literal.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes(MainCommandHudEditorRunner())

        literal.literal(u3bau3c0u3b2u3b4u3b3.ξτ("")).builder.executes {
            HudManager.resetHuds()
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            // Brigadier reads this return value, 1, as one successful run.
            Command.SINGLE_SUCCESS
        }
    }
}
