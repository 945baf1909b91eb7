/*
 * Turns a class_1570 into text through the toString of method_73189's result.
 */
package com.gartano.odin.commands

import net.minecraft.class_1570

internal object ClassNameFormatter : (class_1570) -> CharSequence {
    override fun invoke(entity: class_1570) = entity.method_73189().toString()
}
