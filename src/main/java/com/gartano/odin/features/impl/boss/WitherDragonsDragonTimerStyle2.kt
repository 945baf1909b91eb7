package com.gartano.odin.features.impl.boss

/**
 * True only when both dragonTimer and dragonTimerDropDown are set; both are read again on every
 * call.
 */
internal val WitherDragonsDragonTimerStyle2: () -> Boolean = {
    if (WitherDragons.dragonTimer && WitherDragons.dragonTimerDropDown) true else false
}
