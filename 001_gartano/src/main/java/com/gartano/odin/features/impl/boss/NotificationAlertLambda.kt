package com.gartano.odin.features.impl.boss

import kotlin.jvm.internal.Lambda

/**
 * Arity 0 takes no arguments; each call reads dragonAlerts again, so toggles apply immediately.
 */
internal object NotificationAlertLambda : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean = WitherDragons.dragonAlerts
}
