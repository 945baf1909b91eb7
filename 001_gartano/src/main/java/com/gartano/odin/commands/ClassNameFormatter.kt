package com.gartano.odin.commands

import net.minecraft.class_1570

internal object ClassNameFormatter : (class_1570) -> CharSequence {
    override fun invoke(it: class_1570) = it.method_73189().toString()
}
