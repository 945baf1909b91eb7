package com.gartano.odin.features.impl.render

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonListener
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import net.minecraft.class_243
import net.minecraft.class_2960

internal object ShenaniganExtract : (RenderEvent.Extract) -> Unit {

    override fun invoke(extract: RenderEvent.Extract) {
        if (!shouldDraw()) return
        // Logos are only drawn inside the floor 7 boss room.
        if (!floorMatches(DungeonUtils, intArrayOf(7)) || !isListening(DungeonListener)) return
        for (logos in getLogos()) {
            drawLogo(
                extract = extract,
                identifier = identifierOf(logos),
                position = positionOf(logos),
                width = widthOf(logos),
                height = heightOf(logos),
                yaw = yawOf(logos),
            )
        }
    }

    private fun shouldDraw(): Boolean {
        return Shenanigans.enabled
    }

    private fun floorMatches(receiver: DungeonUtils, floors: IntArray): Boolean {
        return receiver.isFloor(*floors)
    }

    private fun isListening(receiver: DungeonListener): Boolean {
        return receiver.inBoss
    }

    private fun getLogos(): List<Shenanigans.Logos> {
        return Shenanigans.Logos.entries
    }

    private fun identifierOf(logos: Shenanigans.Logos): class_2960 {
        return logos.identifier
    }

    private fun positionOf(logos: Shenanigans.Logos): class_243 {
        return logos.pos
    }

    private fun widthOf(logos: Shenanigans.Logos): Float {
        return logos.width
    }

    private fun heightOf(logos: Shenanigans.Logos): Float {
        return logos.height
    }

    private fun yawOf(logos: Shenanigans.Logos): Float {
        return logos.yaw
    }

    // Colour and the flag after it are left at the draw call's own defaults.
    private fun drawLogo(
        extract: RenderEvent.Extract,
        identifier: class_2960,
        position: class_243,
        width: Float,
        height: Float,
        yaw: Float,
    ) {
        extract.drawTexture(identifier, position, width, height, yaw)
    }
}
