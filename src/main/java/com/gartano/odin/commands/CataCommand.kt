package com.gartano.odin.commands

import com.github.stivais.commodore.Commodore
import com.github.stivais.commodore.utils.GreedyString
import com.gartano.odin.OdinMod
import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.modMessage
import kotlinx.coroutines.launch
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

val cataCommand = Commodore("cata") {
    runs { playerName: GreedyString? ->
        // Falls back to the local session's user name when no player is given
        val name = playerName?.string ?: mc.method_1548().method_1676()

        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + name + u3bau3c0u3b2u3b4u3b3.ξτ(""))

        OdinMod.scope.launch { cataCommandRequest(name) }
    }
}
