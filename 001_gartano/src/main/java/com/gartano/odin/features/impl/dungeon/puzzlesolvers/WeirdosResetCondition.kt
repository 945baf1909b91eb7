package com.gartano.odin.features.impl.dungeon.puzzlesolvers

private object WeirdosResetCondition : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.weirdosSolver && PuzzleSolvers.weirdosDropDown
}
