/*
 * Function object that passes each entity to Highlight.isValidEntity and returns that verdict
 * unchanged.
 */
package com.gartano.odin.features.impl.dungeon

import net.minecraft.class_1297

internal object HighlightEntityFilter : (class_1297) -> Boolean {
    override fun invoke(entity: class_1297): Boolean {
        return Highlight.isValidEntity(entity)
    }
}
