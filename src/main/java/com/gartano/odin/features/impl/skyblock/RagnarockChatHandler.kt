package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.alert
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object RagnarockChatHandler : (ChatPacketEvent) -> Unit {
    // Shows an alert when the setting is on and the whole chat line matches the module's regex
    override fun invoke(event: ChatPacketEvent) {
        if (Ragnarock.alert && Ragnarock.cancelRegex.matches(event.value)) {
            alert(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        }
    }
}
