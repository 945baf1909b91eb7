package com.gartano.odin.features.impl.boss

import kotlin.jvm.functions.Function0

internal object GapLambda : Function0<Boolean> {
    /**
     * True only when renderType is exactly 2, re-read on every call.
     */
    override fun invoke() = TerminalSolver.renderType == 2
}
