package com.gartano.odin.features.impl.boss

import kotlin.jvm.internal.Lambda

/**
 * Rereads WitherDragons.dragonAlerts on every invoke rather than caching the value once.
 */
internal object SpawnedAlertLambda : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean = WitherDragons.dragonAlerts
}
