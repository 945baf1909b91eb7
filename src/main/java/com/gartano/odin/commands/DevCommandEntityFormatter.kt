/*
 * Turns an entity into text from the string form of its method_73189 result.
 */
package com.gartano.odin.commands

import net.minecraft.class_1531

private object DevCommandEntityFormatter : (class_1531) -> CharSequence {
    override fun invoke(entity: class_1531): CharSequence = entity.method_73189().toString()
}
