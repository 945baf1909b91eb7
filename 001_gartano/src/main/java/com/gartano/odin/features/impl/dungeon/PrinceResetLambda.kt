package com.gartano.odin.features.impl.dungeon

/**
 * Holds no state; every invocation just forwards to Mimic.princeKilled.
 */
private object PrinceResetLambda : () -> Unit {
    override fun invoke() {
        Mimic.princeKilled()
    }
}
