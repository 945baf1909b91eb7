/*
 * Defines a command that opens StartGUI through a scheduleTask call, passing its optional ping
 * argument.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.Commodore
import com.gartano.odin.features.impl.boss.termsim.StartGUI
import com.gartano.odin.utils.scheduleTask
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

val termSimCommand = Commodore(u3bau3c0u3b2u3b4u3b3.ξτ("\ud1bf\u7a5c\u2f35\ue585\u1cce\ua3fe\uf41f")) {
    // When ping is omitted, null becomes 0 before open.
    runs { ping: Long? ->
        scheduleTask(0) { StartGUI.open(ping ?: 0) }
    }
}
