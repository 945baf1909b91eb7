package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color

object SupplyHelper : Module("Supply Helper", "Marks the supplies and where they go in Kuudra's supply phase, and tells how long each supply took.") {
    val supplyDropWaypoints by BooleanSetting("Drop Waypoints", true, "Marks the spots that still need a supply, the one to get in green.")
    val suppliesWaypoints by BooleanSetting("Supply Waypoints", true, "Marks where the supplies lie.")
    val color by ColorSetting("Supply Color", Color(255, 255, 85), true, "The colour of the supply marks.").withDependency(SupplyWaypointColorCheck)

    val startRegex = Regex("^\\[NPC] Elle: Not again!$")
    /**
     * "[MVP+] Steve recovered one of Elle's supplies! (3/6)" gives Steve, 3 and 6.
     */
    val progressRegex = Regex("^(?:\\[[^]]+] )?(\\w+) recovered one of Elle's supplies! \\((\\d+)/(\\d+)\\)$")

    /**
     * These are epoch milliseconds of the last start line, and 0 before any.
     */
    var startTime = 0L

    init {
        on<ChatPacketEvent>(SupplyChatListener)
        on<RenderEvent.Extract> { SupplyHelperRender(this) }
    }
}
