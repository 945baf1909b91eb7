/*
 * Takes a submitted waypoint pack name and, if it is non-blank and changed, marks the selector
 * screen loading and renames asynchronously.
 */
package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import com.gartano.odin.OdinMod
import com.gartano.odin.OdinMod.mc
import kotlinx.coroutines.launch

internal class RenameWaypointPackCallback(
    private val oldName: String,
    private val screen: WaypointPackSelectorScreen,
) : (String) -> Unit {
    override fun invoke(newName: String) {
        if (newName.isNotBlank() && newName != oldName) {
            screen.loading = true
            OdinMod.scope.launch { renameWaypointPack(oldName, newName, screen) }
        }
        // Runs whether or not a rename was launched.
        mc.method_1507(screen)
    }
}
