/*
 * Turns a dragon into a one-character string holding the first letter of its enum name.
 */
package com.gartano.odin.features.impl.boss

internal object PriorityInitialSelector : (WitherDragonsEnum) -> CharSequence {
    override fun invoke(dragon: WitherDragonsEnum): CharSequence = dragon.name.first().toString()
}
