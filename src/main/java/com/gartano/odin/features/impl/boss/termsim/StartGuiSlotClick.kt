/*
 * Does nothing until StartGUI reports ready, then sends a message and switches StartGUI off.
 */
package com.gartano.odin.features.impl.boss.termsim

import com.gartano.odin.features.impl.boss.termsim.StartGUI.isReady
import com.gartano.odin.utils.sendMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object StartGuiSlotClick: () -> Unit {
    override fun invoke() {
        if (!isReady()) return

        sendMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        StartGUI.setActive(false)
    }
}
