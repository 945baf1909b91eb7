/*
 * Wraps WitherDragons.dragonAlerts as a no-argument Boolean function, read fresh on each call.
 */
package com.gartano.odin.features.impl.boss

internal object DragonAlertsCheck : () -> Boolean {
    override fun invoke() = WitherDragons.dragonAlerts
}
