/*
 * Outlines the block a gyro wand would target, using settings and trigger time from GyroWand. Each
 * render extract event checks the held item, finds a target position, then draws a box there.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_1802
import net.minecraft.class_9279
import net.minecraft.class_9334

internal object GyroWandRenderHandler : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        val mainHand = GyroWand.mc.field_1724?.method_6047() ?: return
        // Stops unless the main-hand item is this exact item type and a string read from its
        // stored data equals the expected value.
        if (mainHand.method_7909() != class_1802.field_8894 || mainHand.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_10558(u3bau3c0u3b2u3b4u3b3.ξτ("")).orElse(u3bau3c0u3b2u3b4u3b3.ξτ("")) != u3bau3c0u3b2u3b4u3b3.ξτ("")) return

        // Looks up to 25.0 blocks ahead; with no state, or when method_26215 is true, nothing is
        // drawn.
        val position = EtherwarpHelper.getEtherPos(GyroWand.mc.field_1724?.method_73189(), 25.0, etherWarp = false).takeIf { it.state?.method_26215() == false } ?: return
        // Draws an outline only, since fill alpha is 0. It uses the active colour while the time
        // since lastTrigger is under DungeonUtils.getCooldown(30_000L). For example, if that
        // returns 30000 and the trigger was 10000 ms ago, the active colour is used.
        event.drawBox(
            center = position.vec.method_1031(0.5, 1.0, 0.5),
            lineThickness = 10f,
            outlineAlpha = 0.3f,
            color = if (GyroWand.showCooldown && System.currentTimeMillis() - GyroWand.lastTrigger < DungeonUtils.getCooldown(30_000L)) GyroWand.activeColor else GyroWand.inactiveColor,
            fillAlpha = 0f,
            throughWalls = GyroWand.depthCheck
        )
    }
}
