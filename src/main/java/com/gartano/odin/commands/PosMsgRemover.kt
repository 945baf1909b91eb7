/*
 * Removes a stored positional message by its 1-based number, reports it in chat and saves the
 * config.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

/**
 * Non-numeric input makes toInt throw, so nothing is removed.
 */
internal val posMsgRemover: (String) -> Unit = { number ->
        val index: Int = number.toInt()
        if (index !in 1..PositionalMessages.posMessages.size) {
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + index)
        } else {
            // Read before removeAt so the chat report can show the removed text.
            val removed = PositionalMessages.posMessages[index - 1]
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + index + u3bau3c0u3b2u3b4u3b3.ξτ("") + removed.message + u3bau3c0u3b2u3b4u3b3.ξτ(""))

            PositionalMessages.posMessages.removeAt(index - 1)

            // Runs after removeAt so the shortened list is what gets saved.
            ModuleManager.saveConfig()
    }
}
