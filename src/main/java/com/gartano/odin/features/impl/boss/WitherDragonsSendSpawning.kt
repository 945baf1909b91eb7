/*
 * Wraps WitherDragons.dragonAlerts in a lambda, so each call reads the flag's current value rather
 * than a captured copy.
 */
package com.gartano.odin.features.impl.boss

internal val sendSpawningDragonAlerts: () -> Boolean = { WitherDragons.dragonAlerts }
