/*
 * Holds a lambda that returns true only when beamsSolver and beamsDropDown are both true, reading
 * them again on each call.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

val BeamStyleLambda = { PuzzleSolvers.beamsSolver && PuzzleSolvers.beamsDropDown }
