package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.WorldEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.events.core.onReceive

/** The location line of the SkyBlock sidebar, e.g. " ⏣ The Catacombs (F7)": group 1 is the area. */
val areaRegex = Regex("[⏣ф] (.+)")

/**
 * Where the player is: the island (from the tab list and the sidebar's area line) and the area, reset when a world loads.
 */
object LocationUtils {
    private var currentIsland = Island.Unknown

    /** Set once the sidebar shows an area line, which only SkyBlock does. */
    var isInSkyblock = false

    /** The sidebar's area line, null until one is seen. */
    var area: String? = null
        private set

    var isAlpha = false

    fun init() {
        onReceive(LocationPacketHandler)
        onReceive(TabListReceiver)
        onReceive(LocationReceiver)
        on<WorldEvent.Load>(LocationUtilsLoadHandler)
    }

    fun isOnIslands(vararg islands: Island): Boolean = currentIsland in islands

    fun setIsland(island: Island) {
        currentIsland = island
    }

    /** Keeps the area and resolves the island from it, as the tab list's area line does. */
    fun setArea(area: String) {
        this.area = area
        isInSkyblock = true
        setIsland(Island.entries.firstOrNull { area.contains(it.areaName, true) } ?: Island.Unknown)
    }
}
