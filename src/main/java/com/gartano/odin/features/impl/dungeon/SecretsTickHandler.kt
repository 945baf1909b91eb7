package com.gartano.odin.features.impl.dungeon

/**
 * Triggers an update of the secrets counter.
 */
internal object SecretsTickHandler : () -> Unit {
    override fun invoke() {
        update()
    }

    private fun update() {
        SecretsCounter.update()
    }
}
