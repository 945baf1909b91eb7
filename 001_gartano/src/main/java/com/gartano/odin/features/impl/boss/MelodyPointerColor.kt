package com.gartano.odin.features.impl.boss

import kotlin.jvm.internal.Lambda

/**
 * Same condition as MelodyColumColor: false whenever cancelMelodySolver is set, regardless of
 * showColors.
 */
internal object MelodyPointerColor : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = TerminalSolver.showColors && !TerminalSolver.cancelMelodySolver
}
