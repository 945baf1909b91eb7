/*
 * Validates the three PlayerSize scales and, only if all pass, runs sendDevDataBody on the mod's
 * coroutine scope; otherwise a mod message is shown instead.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.OdinMod
import com.gartano.odin.utils.modMessage
import kotlinx.coroutines.launch
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object PlayerSizeSendDevData: () -> Unit {
    override fun invoke() = sendDevData()

    private fun sendDevData() {
        // Cleared before validation, so a rejected attempt also leaves nothing pending.
        PlayerSize.devDataPending = false

        if (!PlayerSize.scaleX.isValid() || !PlayerSize.scaleY.isValid() || !PlayerSize.scaleZ.isValid()) return modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))

        // The body runs asynchronously, so sendDevData returns before it finishes.
        OdinMod.scope.launch {
            sendDevDataBody()
        }
    }

    // Accepts scales in [0.8, 1.6] or in [-1, -0.8]
    private fun Float.isValid(): Boolean = this in 0.8f..1.6f || this in -1f..-0.8f
}
