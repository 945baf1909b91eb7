/*
 * Zero-argument condition whose result mirrors WardrobeKeybinds.advanced each time it is invoked.
 */
package com.gartano.odin.features.impl.skyblock

internal object WardrobeKeybindsCloseAfterEquipCondition : Function0<Boolean> {
    override fun invoke(): Boolean = WardrobeKeybinds.advanced
}
