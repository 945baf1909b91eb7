/*
 * Wraps MapInfo.fullHud.enabled as a () -> Boolean, re-reading it on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal object FullBackgroundEnabled : () -> Boolean {
    override fun invoke(): Boolean = MapInfo.fullHud.enabled
}
