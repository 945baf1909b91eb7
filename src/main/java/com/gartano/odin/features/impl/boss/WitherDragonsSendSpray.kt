/*
 * Same pattern: the lambda rereads WitherDragons.dragonAlerts each time it runs, so later changes
 * to the flag are seen.
 */
package com.gartano.odin.features.impl.boss

internal val sendSprayDragonAlerts: () -> Boolean = { WitherDragons.dragonAlerts }
