package com.gartano.odin.features.impl.skyblock

internal object WardrobeKeybindsPreviousPageCondition : Function0<Boolean> {
    /**
     * Returns WardrobeKeybinds.advanced, reread on every call rather than cached.
     */
    override fun invoke() = WardrobeKeybinds.advanced
}
