package com.gartano.odin.features.impl.dungeon

// this is used for the margin option of map info HUD background
internal object MapInfoFullMargin : () -> Boolean {
    /**
     * True only when the full HUD is enabled and draws its background.
     */
    override fun invoke(): Boolean =
        MapInfo.fullBackground && MapInfo.fullHud.enabled
}
