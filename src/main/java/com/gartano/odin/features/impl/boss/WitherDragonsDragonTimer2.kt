package com.gartano.odin.features.impl.boss

/**
 * Reads dragonTimerDropDown on each call, so the result follows the current value rather than a
 * stored copy.
 */
internal val WitherDragonsDragonTimer2: () -> Boolean = {
    WitherDragons.dragonTimerDropDown
}
