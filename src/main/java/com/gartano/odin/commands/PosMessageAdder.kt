/*
 * Adds a positional message, built from two coordinate corners, a delay, a color and text, to
 * PositionalMessages.posMessages. The color is parsed first, the message is added only if no equal
 * one is already in the list, and the config is saved only after a successful add.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.utils.GreedyString
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.parseColor
import com.gartano.odin.utils.sendMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ

internal object PosMessageAdder : (Double, Double, Double, Double, Double, Double, Long, String, GreedyString) -> Unit {
    override fun invoke(
        x: Double,
        y: Double,
        z: Double,
        x2: Double,
        y2: Double,
        z2: Double,
        delay: Long,
        color: String,
        message: GreedyString
    ) {
        // When parseColor returns null, nothing is built and the trailing elvis branch replies
        // with the raw color text.
        color.parseColor()?.let { posMessageColor: Color ->
            PositionalMessages.posMessages.apply {
                // Any entry already in the list that equals this one makes takeIf yield null, so
                // the duplicate branch reports instead of adding.
                PositionalMessages.PosMessage(x, y, z, x2, y2, z2, delay, null, posMessageColor, message.string)
                    .takeIf { it !in PositionalMessages.posMessages }
                    ?.also { posMessage ->
                        add(posMessage)
                        sendMessage("${ξτ("")}$message${ξτ("")}$x${ξτ("")}$y${ξτ("")}$z${ξτ("")}$x2${ξτ("")}$y2${ξτ("")}$z2${ξτ("")}$delay${ξτ("")}")
                        // Saving after the add persists the new entry.
                        ModuleManager.saveConfig()
                    }
                    ?: sendMessage(ξτ(""))
            }
        } ?: sendMessage(ξτ("") + color)
    }
}
