package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.OdinMod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ScopeLauncher : () -> Unit {
    override fun invoke() {
        // Returns at once; fetchDungeonSecrets runs later on the IO dispatcher.
        OdinMod.scope.launch(Dispatchers.IO, block = {
            fetchDungeonSecrets()

        })
    }
}
