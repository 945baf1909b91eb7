/*
 * Reads x, y and z from mc.field_1765 when it is a class_3965 and posts them with the type through
 * sendChat.
 */
package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.sendChat
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_3965

// Sends the coordinates of the targeted block together with the given type.
internal object DevCommandTargetBlockSender : (String) -> Unit {
    override fun invoke(type: String) {
        // When field_1765 is null or not a class_3965, the call ends and nothing is sent.
        val target = mc.field_1765 ?: return
        if (target !is class_3965) return
        val x = target.method_17777().method_10263()
        val y = target.method_17777().method_10264()
        val z = target.method_17777().method_10260()
        // Each prefix string comes before its value, in the order x, y, z, type.
        sendChat("${u3bau3c0u3b2u3b4u3b3.ξτ("")}$x" + "${u3bau3c0u3b2u3b4u3b3.ξτ("")}$y" + "${u3bau3c0u3b2u3b4u3b3.ξτ("")}$z" + "${u3bau3c0u3b2u3b4u3b3.ξτ("")}$type")
    }
}
