package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object BoulderSolverLambda : Lambda<Boolean>(0), Function0<Boolean> { override fun invoke(): Boolean = PuzzleSolvers.boulderDropDown }
