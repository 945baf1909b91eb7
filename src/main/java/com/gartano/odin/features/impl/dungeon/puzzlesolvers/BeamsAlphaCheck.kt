/*
 * A no-argument predicate object, true only when PuzzleSolvers.beamsSolver and
 * PuzzleSolvers.beamsDropDown are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object BeamsAlphaCheck : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.beamsSolver && PuzzleSolvers.beamsDropDown
}
