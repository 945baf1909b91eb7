/*
 * Imports a waypoint pack named by the caller from clipboard text, posts a chat message saying
 * whether it worked, and sets the selector screen's imported flag either way.
 */
package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import com.gartano.odin.config.DungeonWaypointConfig
import com.gartano.odin.utils.modMessage
import kotlinx.coroutines.CoroutineScope
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal class ImportFromClipboardAction(
    private val clipboard: String,
    private val screen: WaypointPackSelectorScreen,
    private val name: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // The second argument is whether the clipboard starts with a fixed prefix; the pack is
        // null if parsing yields null or importPack returns false.
        val pack = DungeonWaypointConfig.importWaypoints(
            clipboard,
            clipboard.startsWith(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        )?.takeIf { DungeonWaypoints.importPack(name, it) }
        val imported = pack != null
        if (imported) {
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + name + u3bau3c0u3b2u3b4u3b3.ξτ(""))
            screen.imported = true
            return
        }
        // On the failure path the screen's imported flag is still set.
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        screen.imported = true
    }
}
