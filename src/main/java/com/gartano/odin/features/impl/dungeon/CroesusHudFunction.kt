/*
 * Returns the pair 0 to 0 unless example is true, in which case it draws Croesus items and returns
 * their result.
 */
package com.gartano.odin.features.impl.dungeon


import net.minecraft.class_332

object CroesusHudFunction : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(context: class_332, example: Boolean): Pair<Int, Int> =
        if (!example) 0 to 0 else Croesus.drawItems(context, true)
}
