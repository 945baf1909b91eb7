package com.gartano.odin.features.impl.boss

object WitherDragonsHud3 : () -> Boolean {
    override fun invoke(): Boolean = WitherDragons.dragonTimerDropDown
}
