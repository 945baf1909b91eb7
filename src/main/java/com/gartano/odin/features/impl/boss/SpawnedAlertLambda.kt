/*
 * Each invoke reads WitherDragons.dragonAlerts afresh, so callers see its current value rather
 * than a snapshot.
 */
package com.gartano.odin.features.impl.boss


internal object SpawnedAlertLambda : Function0<Boolean> {
    override fun invoke(): Boolean = WitherDragons.dragonAlerts
}
