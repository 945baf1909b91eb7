package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.itemId
import net.minecraft.class_1304
import net.minecraft.class_2767

/**
 * Spring Boots charge while sneaking: each charge sound raises the height of the jump. Shows that height and marks it
 * above the player.
 */
object SpringBoots : Module("Spring Boots", "Shows how high Spring Boots will jump while they charge.") {
    init {
        addSetting(HudElement("Height Display", 10, 10, 1f, true, "Shows the height of the charged jump.", SpringBootsHud).withDependency { enabled })
    }

    /** The first charge sounds heard (at most two); after them each pitch of [speedSet] is one stage more. */
    var chargeCount = 0
    /**
     * Counts the charge sounds whose pitch is in speedSet. It is reset together with chargeCount.
     */
    var chargeStage = 0
    /** The height of the charged jump, in blocks: the [speedValues] entry of the charge. */
    var blockHeight = 0f

    /** The pitches the boots play as the charge goes up a stage. */
    val speedSet = setOf(0.82539684f, 0.8888889f, 0.93650794f, 1.0476191f, 1.1746032f, 1.3174603f, 1.7777778f)
    /** The jump height, in blocks, for each charge (two first sounds, then one step a stage). */
    val speedValues = listOf(0.0, 3.0, 6.5, 9.0, 11.5, 13.5, 16.0, 18.0, 19.0, 20.5)

    init {
        onReceive<class_2767>(SpringBootsSoundHandler)
        on<TickEvent.End>(SpringBootsTickHandler)
        on<RenderEvent.Extract>(SpringBootsRenderHandler)
    }

    /**
     * False with no player. Otherwise it compares the item id in that equipment slot exactly.
     */
    fun isWearing(slot: class_1304, itemId: String): Boolean = mc.field_1724?.method_6118(slot)?.itemId == itemId
}
