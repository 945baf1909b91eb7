/*
 * A no-argument predicate that is true only when both PuzzleSolvers flags, showTracer and
 * waterDropDown, are set.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object TracerColorFirstLambda : () -> Boolean {
    /**
     * waterDropDown is read only when showTracer is true.
     */
    override fun invoke(): Boolean = PuzzleSolvers.showTracer && PuzzleSolvers.waterDropDown
}
