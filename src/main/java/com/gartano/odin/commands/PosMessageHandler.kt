/*
 * Adds a positional message from command arguments. The color text is parsed first, then a
 * PosMessage is built and appended to PositionalMessages.posMessages unless the list already
 * contains an equal entry. A confirmation is sent to chat and the config is saved. A bad color or
 * a duplicate returns early with a chat message, so nothing is added or saved.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.utils.GreedyString
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.parseColor
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3 as StringDecoder

object PosMessageHandler : (Double, Double, Double, Long, Double, String, GreedyString) -> Unit {
    override fun invoke(x: Double, y: Double, z: Double, delay: Long, distance: Double, color: String, message: GreedyString) {
        // A null from parseColor echoes the raw color text in chat and exits before anything is
        // built.
        val colorObject: Color = color.parseColor() ?: return modMessage(StringDecoder.ξτ("") + color)
        run {
            // takeUnless gives null on a match, so the elvis returns from invoke before add runs.
            PositionalMessages.posMessages.add(
                PositionalMessages.PosMessage(
                    x,
                    y,
                    z,
                    null,
                    null,
                    null,
                    delay = delay,
                    maxDistance = distance,
                    color = colorObject,
                    message = message.string
                ).takeUnless {
                    // a message already in the list is not added again
                    PositionalMessages.posMessages.contains(it)
                } ?: return modMessage(StringDecoder.ξτ(""))
            )
        }
        modMessage(StringDecoder.ξτ("") + message + StringDecoder.ξτ("") + x + StringDecoder.ξτ("") + y + StringDecoder.ξτ("") + z + StringDecoder.ξτ("") + delay + StringDecoder.ξτ("") + distance + StringDecoder.ξτ(""))
        // Saving comes last, so only an added entry is persisted.
        ModuleManager.saveConfig()
    }
}
