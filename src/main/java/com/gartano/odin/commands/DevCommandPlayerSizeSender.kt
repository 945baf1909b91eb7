/*
 * Sends a player-size request: null axes get a default, the sizes are echoed locally, then a
 * coroutine posts a /pcs chat command only while connected to the matching server.
 */
package com.gartano.odin.commands

import com.gartano.odin.OdinMod
import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.sendChat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

val devCommandPlayerSizeSender: Function5<String, String, Float?, Float?, Float?, Unit> = { name, password, xSize, ySize, zSize ->
    val x = xSize ?: 0.6f
    val y = ySize ?: 0.6f
    val z = zSize ?: 0.6f

    modMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}$name${u3bau3c0u3b2u3b4u3b3.ξτ("")}$x${u3bau3c0u3b2u3b4u3b3.ξτ("")}$y${u3bau3c0u3b2u3b4u3b3.ξτ("")}$z")

    OdinMod.scope.launch {
        if (mc.method_1558() != null && mc.method_1558()!!.field_3761 == "server.example") {
            delay(30)
            sendChat("/pcs $password $name $x $y $z")
        }
    }
}
