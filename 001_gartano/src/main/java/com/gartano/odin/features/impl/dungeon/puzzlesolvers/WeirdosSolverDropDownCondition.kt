package com.gartano.odin.features.impl.dungeon.puzzlesolvers

private object WeirdosSolverDropDownCondition : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.weirdosDropDown
}
