package com.gartano.odin.features.impl.boss

import kotlin.jvm.internal.Lambda

/**
 * No-argument predicate: true only while colors are shown and the melody solver isn't cancelled.
 */
internal object MelodyColumColor : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = TerminalSolver.showColors && !TerminalSolver.cancelMelodySolver
}
