package com.gartano.odin.features.impl.render

/**
 * Condition for the hideDyingMobsArmorStand setting.
 */
object HideDyingMobsArmorStandCheck : () -> Boolean {
    override operator fun invoke(): Boolean = RenderOptimizer.hideDyingMobs
}
