package com.gartano.odin.utils.skyblock

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.TickEvent
import net.minecraft.class_5134
import kotlin.math.floor

/** Refreshes the player's current health and speed at the end of every tick. */
internal object SkyblockPlayerTickHandler : (TickEvent.End) -> Unit {
    override fun invoke(event: TickEvent.End) {
        // Scales Skyblock max health by the vanilla health fraction, e.g. 1000 max with 10/20
        // vanilla gives 500; no player yields 0.
        SkyblockPlayer.currentHealth = mc.field_1724?.let { (SkyblockPlayer.maxHealth * it.method_6032() / it.method_6063()).toInt() } ?: 0
        // Attribute value times 1000, floored, e.g. 0.1 becomes 100; missing player or attribute
        // yields 0.
        SkyblockPlayer.currentSpeed = floor((mc.field_1724?.method_5996(class_5134.field_23719)?.method_6201()?.toFloat() ?: 0f) * 1000).toInt()
    }
}
