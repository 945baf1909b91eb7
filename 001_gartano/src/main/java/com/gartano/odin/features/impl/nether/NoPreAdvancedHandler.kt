package com.gartano.odin.features.impl.nether

object NoPreAdvancedHandler : (() -> Boolean) {
    override fun invoke(): Boolean = NoPre.showCratePriority
}
