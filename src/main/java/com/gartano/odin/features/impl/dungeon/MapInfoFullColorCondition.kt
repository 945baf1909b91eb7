package com.gartano.odin.features.impl.dungeon

/**
 * Whether the full color background applies: the background is on and the full map info hud is enabled.
 */
val fullColorCondition: () -> Boolean = {
    MapInfo.fullBackground && MapInfo.fullHud.enabled
}
