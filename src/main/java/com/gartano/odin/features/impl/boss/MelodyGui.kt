package com.gartano.odin.features.impl.boss

import kotlin.Pair
import net.minecraft.class_332

internal object MelodyGui : (class_332, Boolean) -> Pair<Int, Int> {

    override fun invoke(hud: class_332, showPreview: Boolean): Pair<Int, Int> {
        // Sample entry shown while the HUD is being edited
        if (showPreview) {
            MelodyMessage.renderMelody(hud, MelodyMessage.MelodyData(3, 1, 2), 0)
            return 40 to 15
        }

        if (!MelodyMessage.isActive || !MelodyMessage.connection.isOpen) return 40 to 15

        MelodyMessage.melodies.entries.forEachIndexed { index, (player, melodyData) ->
            // Skip the local player's own entry unless it should be shown
            if (!MelodyMessage.shouldShowSelf && player == MelodyMessage.mc.method_1548().method_1676()) return@forEachIndexed
            MelodyMessage.renderMelody(hud, melodyData, index)
        }

        return 40 to 15
    }
}
