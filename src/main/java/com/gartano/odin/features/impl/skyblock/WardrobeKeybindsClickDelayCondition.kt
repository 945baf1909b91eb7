package com.gartano.odin.features.impl.skyblock

/**
 * Same as WardrobeKeybindsCloseAfterEquipCondition; every call returns the current advanced value.
 */
internal object WardrobeKeybindsClickDelayCondition : Function0<Boolean> {
    /**
     * Click Delay is offered only while Advanced is on.
     */
    override fun invoke(): Boolean = WardrobeKeybinds.advanced
}
