/*
 * Turns a dragon into its full enum constant name.
 */
package com.gartano.odin.features.impl.boss

internal object PriorityNameSelector : (WitherDragonsEnum) -> CharSequence {
    override fun invoke(dragon: WitherDragonsEnum): CharSequence = dragon.name
}
