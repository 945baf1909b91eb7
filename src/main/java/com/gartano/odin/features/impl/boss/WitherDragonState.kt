package com.gartano.odin.features.impl.boss

/**
 * Where a dragon of the last phase stands: alive, spawning (its particles have started), or dead (or not yet spawned).
 */
enum class WitherDragonState {
    /**
     * DEAD is also the starting state, and reset restores it.
     */
    ALIVE, SPAWNING, DEAD
}
