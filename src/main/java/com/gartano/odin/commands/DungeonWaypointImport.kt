/*
 * Reads clipboard text and parses it with DungeonWaypointConfig; on a null result it posts one
 * message and stops, otherwise it loads the waypoints into DungeonWaypoints and reports based on
 * hasWaypoints.
 */
package com.gartano.odin.commands

import com.gartano.odin.config.DungeonWaypointConfig
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_310

suspend fun importDungeonWaypoints() {
    val waypoints = readImportClipboard().let {
        // The second argument is true only when the trimmed text starts with the decoded prefix.
        DungeonWaypointConfig.importWaypoints(it, it.startsWith(u3bau3c0u3b2u3b4u3b3.ξτ("")))
    } ?: run {
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        return
    }

    DungeonWaypoints.importWaypoints(waypoints)
    // hasWaypoints is read after the import, so the message reflects the new state.
    val message = if (DungeonWaypoints.hasWaypoints) u3bau3c0u3b2u3b4u3b3.ξτ("") else u3bau3c0u3b2u3b4u3b3.ξτ("")
    modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + message)
}

/**
 * Reads the Minecraft client's clipboard and strips the text's ends before parsing.
 */
private fun readImportClipboard(): String =
    class_310.method_1551().field_1774.method_1460().trim().trim { it == '\n' }
