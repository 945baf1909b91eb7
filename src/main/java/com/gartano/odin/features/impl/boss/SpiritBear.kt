package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module

/**
 * Floor 4 boss: the spirit kills towards the Spirit Bear, then the ticks until it spawns.
 */
object SpiritBear : Module("Spirit Bear", "Shows the kills towards the Floor 4 Spirit Bear and the time until it spawns.") {
    /**
     * The HUD shows these two as kills out of the maximum while remainingTicks is below 0.
     */
    var currentKills = 0
    var maxKills = 0
    /** Ticks until the bear spawns; below 0 while kills are still needed, 0 once it has spawned. */
    var remainingTicks = -1
    /** When the bear spawned; -1 until then. */
    var spawnTime = -1L

    init {
        // The HUD element is offered only while the module is enabled.
        addSetting(HudElement("Spirit Bear HUD", 10, 10, render = SpiritBearHud)).withDependency { enabled }
        on<TickEvent.Server>(SpiritBearTickHandler)
        // A world load gets its own handler, apart from the server tick one.
        on<WorldEvent.Load>(SpiritBearLoadHandler)
    }
}
