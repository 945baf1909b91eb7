/*
 * No-argument callback: invoke and openSelector both pass mc.method_1507 a new
 * WaypointPackSelectorScreen built from mc.field_1755.
 */
package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.WaypointPackSelectorScreen

object OpenWaypointPackSelector: () -> Unit {
    fun openSelector() {
        mc.method_1507(WaypointPackSelectorScreen(mc.field_1755))
    }

    override fun invoke() {
        openSelector()
    }
}
