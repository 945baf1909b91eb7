package com.gartano.odin.commands

import com.github.stivais.commodore.utils.GreedyString
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2561
import net.minecraft.class_5250

internal object DevChatCommand : (GreedyString) -> Unit {
    override fun invoke(greedyString: GreedyString) {
        val message = greedyString.string
        val component: class_5250 = class_2561.method_43470(greedyString.string)
        // Feed the text through the chat pipeline as if it had arrived from the server
        ChatPacketEvent(message, component).postAndCatch()
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + greedyString.string)
    }
}
