/*
 * Returns Mimic's current message toggle, reading it again on every call.
 */
package com.gartano.odin.features.impl.dungeon

object MimicMessageCondition : () -> Boolean {

    override fun invoke() = Mimic.mimicMessageToggle
}
