/*
 * Handles received class_7439 packets whose comp_906() is true: their comp_763() text has '§'
 * formatting pairs removed, and if the cleaned text fully matches the regex, the current time is
 * stored in GyroWand.lastTrigger, which the load handler zeroes.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_7439

internal object GyroWandReceiveHandler : (class_7439, PacketEvent.Receive) -> Unit {

    // language=regex
    private val pattern = Regex("")

    override fun invoke(packet: class_7439, event: PacketEvent.Receive) {
        // When comp_906() is false the packet is ignored and lastTrigger keeps its value.
        if (!packet.comp_906()) return
        val raw = packet.comp_763().string ?: u3bau3c0u3b2u3b4u3b3.ξτ("")

        // Strip '§' formatting codes (the marker and the character after it)
        val clean = if (!raw.contains('§')) {
            raw
        } else {
            // The buffer never overflows, since the write index o never passes the read index i.
            val out = CharArray(raw.length)
            var i = 0
            var o = 0

            while (i < raw.length) {
                val ch = raw[i]
                if (ch == '§') {
                    // Skipping two also drops the character after the marker, so "a§cb" becomes
                    // "ab"; a trailing '§' moves i past the end and ends the loop.
                    i += 2
                } else {
                    out[o++] = ch
                    i++
                }
            }
            String(out, 0, o)
        }

        // Kotlin's matches needs the whole string to fit the pattern, not just part of it.
        if (clean matches pattern) {
            GyroWand.lastTrigger = System.currentTimeMillis()
        }
    }
}
