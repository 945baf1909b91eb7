/*
 * A no-argument Boolean function reporting MapInfo.fullHud's enabled flag.
 */
package com.gartano.odin.features.impl.dungeon

internal object FullWidthEnabled : () -> Boolean {
    /**
     * Read on every call, so toggling the setting takes effect immediately.
     */
    override fun invoke() = MapInfo.fullHud.enabled
}
