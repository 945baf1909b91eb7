package com.gartano.odin.features.impl.dungeon

/** Whether MapInfo's full HUD element is enabled. */
internal object MapInfoFullHudEnabled : () -> Boolean {
    /**
     * Read on every call, so toggling the element takes effect immediately.
     */
    override fun invoke(): Boolean = MapInfo.fullHud.enabled
}
