package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object PuzzleSolversBlazeSolver : Lambda<Boolean>(
    0
), Function0<Boolean> {
    override fun invoke(): Boolean {
        // Reads blazeDropDown alone; blazeSolver's value does not affect this result.
        return PuzzleSolvers.blazeDropDown
    }
}
