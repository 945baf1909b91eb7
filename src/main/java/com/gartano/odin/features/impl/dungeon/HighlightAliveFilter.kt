/*
 * Function object that accepts an entity only when its method_5805() call returns false.
 */
package com.gartano.odin.features.impl.dungeon

import net.minecraft.class_1297

internal object HighlightAliveFilter : (class_1297) -> Boolean {

    override fun invoke(entity: class_1297): Boolean =
        !entity.method_5805()
}
