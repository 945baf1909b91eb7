/*
 * A no-argument callable object that can be passed as a () -> Unit; each call runs
 * BeamsSolver.reset().
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object BeamsResetAction : () -> Unit {
    override fun invoke() = BeamsSolver.reset()
}
