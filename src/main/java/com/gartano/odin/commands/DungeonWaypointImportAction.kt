/*
 * Callback on a string that ignores its input and launches the waypoint import on OdinMod's
 * coroutine scope.
 */
package com.gartano.odin.commands

import com.gartano.odin.OdinMod

import kotlinx.coroutines.launch

object DungeonWaypointImportAction: (String) -> Unit {
    override fun invoke(input: String) {
        OdinMod.scope.launch { importDungeonWaypoints() }
    }
}
