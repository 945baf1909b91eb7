package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.render.drawHudText
import net.minecraft.class_332

/**
 * The HUD of the secrets counter: how many secrets the player has found since the game started.
 */
class SecretsCounterHUD : (class_332, Boolean) -> Pair<Int, Int> {
    /**
     * The count is never reset here, so it lasts as long as this HUD instance.
     */
    private var count = 0

    fun increment() {
        count++
    }

    /**
     * Example mode shows a fixed 12, so the preview never depends on the real count.
     */
    override fun invoke(context: class_332, example: Boolean): Pair<Int, Int> = context.drawHudText("§7Secrets: §b${if (example) 12 else count}", 0, 0)
}
