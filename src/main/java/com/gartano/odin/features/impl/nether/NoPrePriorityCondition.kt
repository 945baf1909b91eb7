/*
 * Wraps NoPre.showCratePriority as a no-argument Boolean function, reading the current value on
 * each call.
 */
package com.gartano.odin.features.impl.nether

object NoPrePriorityCondition : (() -> Boolean) {
    override fun invoke(): Boolean = NoPre.showCratePriority
}
