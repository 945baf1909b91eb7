package com.gartano.odin.commands

import net.minecraft.class_1531

private object DevCommandEntityFormatter : (class_1531) -> CharSequence {
    override fun invoke(it: class_1531): CharSequence = it.method_73189().toString()
}
