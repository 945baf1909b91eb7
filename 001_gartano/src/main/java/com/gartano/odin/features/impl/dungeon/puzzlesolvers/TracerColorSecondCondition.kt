package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * Holds only when both PuzzleSolvers.showTracer and PuzzleSolvers.waterDropDown are true.
 */
internal object TracerColorSecondCondition : Function0<Boolean> {
    override fun invoke(): Boolean {
        val boolean = PuzzleSolvers.showTracer && PuzzleSolvers.waterDropDown
        return boolean
    }
}
