package com.gartano.odin.commands

import com.gartano.odin.OdinMod
import kotlinx.coroutines.launch

internal object SoopyCommandRun : (String, String?) -> Unit {
    override fun invoke(command: String, user: String?) {
        // Falls back to the local player's name component when no user is given
        val player = user ?: minecraft.field_1724?.method_5477()
        message("")
        OdinMod.scope.launch(block = SoopyCommandRunner(command, player))
    }
}
