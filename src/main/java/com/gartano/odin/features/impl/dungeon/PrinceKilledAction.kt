/*
 * Singleton no-argument callback whose invocation simply forwards to Mimic.princeKilled(),
 * returning nothing.
 */
package com.gartano.odin.features.impl.dungeon

internal object PrinceKilledAction : () -> Unit {
    override fun invoke() {
        Mimic.princeKilled()
    }
}
