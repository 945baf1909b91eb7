package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object PuzzleSolversBlazeSendComplete : Lambda<Boolean>(
    0
), Function0<Boolean> {
    override fun invoke(): Boolean {
        // True only when both blazeSolver and blazeDropDown are on; either off gives false.
        return PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
    }
}
