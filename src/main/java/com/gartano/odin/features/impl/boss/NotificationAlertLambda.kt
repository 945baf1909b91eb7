/*
 * Exposes WitherDragons.dragonAlerts as a no-argument Boolean function, reading the value anew on
 * each call.
 */
package com.gartano.odin.features.impl.boss


internal object NotificationAlertLambda : Function0<Boolean> {
    override fun invoke(): Boolean = WitherDragons.dragonAlerts
}
