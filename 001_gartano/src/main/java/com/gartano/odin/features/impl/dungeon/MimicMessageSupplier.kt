package com.gartano.odin.features.impl.dungeon

object MimicMessageSupplier : () -> Boolean {

    override fun invoke() = Mimic.mimicMessageToggle
}
