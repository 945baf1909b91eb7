package com.gartano.odin.utils.skyblock

import com.gartano.odin.OdinMod.mc
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object RemoveSelfFresher : () -> Unit {

    override fun invoke() {

        // Without a loaded player, the fixed fallback key is cleared instead of a player's name.
        KuudraUtils.freshTimes[mc.field_1724?.method_5477()?.string ?: u3bau3c0u3b2u3b4u3b3.ξτ("\uD1B8\u7A5C\u2F2B\uE58E")] = null
    }
}
