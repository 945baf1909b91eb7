package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.OdinMod
import kotlinx.coroutines.launch

internal object RefreshLambda : () -> Unit {
    override fun invoke() {
        // Returns at once; fetchDungeonSecrets runs later in OdinMod.scope, never awaited here.
        OdinMod.scope.launch { fetchDungeonSecrets() }
    }
}
