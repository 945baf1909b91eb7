package com.gartano.odin.commands

import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.utils.modMessage
import kydpo.susg1.StringDecoder

internal val posMsgCommandLambda: (String) -> Unit = { message ->
        val index: Int = message.toInt()
        if (index !in 1..PositionalMessages.messages.size) {
            modMessage(StringDecoder.decode("") + index)
        } else {
            val removed = PositionalMessages.messages[index - 1]
            val s = removed.label
            modMessage(StringDecoder.decode("") + index + StringDecoder.decode("") + s + StringDecoder.decode(""))

            PositionalMessages.messages.removeAt(index - 1)

            ModuleManager.saveConfig()
    }
}
