/*
 * Condition true only when PuzzleSolvers.showTracer and PuzzleSolvers.waterDropDown are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object TracerColorSecondCondition : Function0<Boolean> {
    override fun invoke(): Boolean {
        return PuzzleSolvers.showTracer && PuzzleSolvers.waterDropDown
    }
}
