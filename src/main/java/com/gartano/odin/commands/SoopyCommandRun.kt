package com.gartano.odin.commands

import com.gartano.odin.OdinMod
import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.modMessage
import kotlinx.coroutines.launch

internal object SoopyCommandRun : (String, String?) -> Unit {
    override fun invoke(command: String, user: String?) {
        // Falls back to the local player's name when no user is given
        val player = user ?: mc.field_1724?.method_5477()?.string
        modMessage("")
        OdinMod.scope.launch { runSoopyCommand(command, player) }
    }
}
