package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.TickEvent
import net.minecraft.class_5134
import kotlin.math.floor

internal object SkyblockPlayerTickHandler : (TickEvent.End) -> Unit {
    override fun invoke(event: TickEvent.End) {
        // Scales the vanilla health fraction onto the skyblock health value
        SkyblockPlayer.health = minecraft.field_1724?.let { (healthMultiplier(SkyblockPlayer) * it.method_6032() / it.method_6063()).toInt() } ?: 0
        SkyblockPlayer.updateAttackSpeed(floor((minecraft.field_1724?.method_5996(class_5134.field_23719)?.method_6201()?.toFloat() ?: 0f) * 1000f).toInt())
    }
}
