/*
 * Reads a received packet while the island is Unknown, joining the text of two parts of its
 * optional value, stripping control codes and passing areaRegex's first capture to
 * LocationUtils.setArea.
 */
package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.noControlCodes
import kotlin.jvm.optionals.getOrNull
import net.minecraft.class_5900

internal object TabListReceiver : (class_5900, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_5900, event: PacketEvent.Receive) {
        if (!LocationUtils.isOnIslands(Island.Unknown)) return
        packet.method_34179().getOrNull()?.let { header ->
            val string = buildString {
                append(header.method_34187().string)
                append(header.method_34188().string)
            }.noControlCodes

            // When nothing matches, setArea is not called at all.
            areaRegex.find(string)?.let { LocationUtils.setArea(it.groupValues[1]) }
        }
    }
}
