/*
 * Returns true only when PuzzleSolvers.beamsSolver and PuzzleSolvers.beamsDropDown are both true,
 * reading both on every call.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object PuzzleSolversBeamsTracer : () -> Boolean {
    override operator fun invoke() = PuzzleSolvers.beamsSolver && PuzzleSolvers.beamsDropDown
}
