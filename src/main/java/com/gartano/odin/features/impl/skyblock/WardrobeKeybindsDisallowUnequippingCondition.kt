package com.gartano.odin.features.impl.skyblock

/**
 * Usable wherever a () -> Boolean is expected; same check as WardrobeKeybindsPreviousPageCondition.
 */
internal object WardrobeKeybindsDisallowUnequippingCondition : Function0<Boolean> {
    /**
     * Disallow Unequipping is offered only while Advanced is on.
     */
    override fun invoke() = WardrobeKeybinds.advanced
}
