/*
 * Timer task that, when run, sends a positional message as a command, but only if the stored
 * position lies within the message's box.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.sendCommand
import java.util.TimerTask

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_238
import net.minecraft.class_243

public class ScheduledPositionCheck(
    private val posMessage: PositionalMessages.PosMessage,
    private val position: class_243,
) : TimerTask() {
    /**
     * x2, y2 and z2 are asserted non-null, so a message lacking them throws when the task runs.
     */
    override fun run() {
        // Only send the message if the position is still inside the message's box
        val stillInBox = class_238(posMessage.x, posMessage.y, posMessage.z, posMessage.x2!!, posMessage.y2!!, posMessage.z2!!).method_1006(
            this.position
        )
        if (stillInBox) {
            // Command text is the decoded prefix followed directly by the message.
            sendCommand(u3bau3c0u3b2u3b4u3b3.ξτ("\ud1bb\u7a5a\u2f67") + posMessage.message)
        }
    }
}
