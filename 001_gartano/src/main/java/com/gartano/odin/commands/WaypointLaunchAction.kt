package com.gartano.odin.commands

import com.gartano.odin.OdinMod

import kotlinx.coroutines.launch

object WaypointLaunchAction: (String) -> Unit {
    override fun invoke(input: String) {
        OdinMod.scope.launch { importDungeonWaypoints() }
    }
}
