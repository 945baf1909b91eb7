package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.render.drawHudText
import net.minecraft.class_1799
import net.minecraft.class_2653
import net.minecraft.class_332
import net.minecraft.class_9290
import net.minecraft.class_9334

object Vesuvius : Module("Vesuvius", "Shows what a Kuudra reward chest holds and what opening it costs, beside the chest.") {
    /**
     * The title must be exactly "Free Chest" or "Paid Chest".
     */
    val titleRegex = Regex("^(Free|Paid) Chest$")

    /** Drawn over the chest screen; on the HUD itself only its example shows, for placing it. */
    val hud = addSetting(HudElement("Chest HUD", 10, 10, render = { context, example -> if (example) drawHud(context, true) else 0 to 0 }))

    /** What the open chest holds and costs, from its slots. */
    class ChestData(var reward: String? = null, var cost: List<String> = emptyList())

    /**
     * This stays null until the first slot is read.
     */
    var chestData: ChestData? = null

    init {
        onReceive<class_2653>(ContainerSlotHandler)
        on<GuiEvent.RenderSlot>(vesuviusSlotRender)
        on<GuiEvent.DrawTooltip>(VesuviusTooltipDrawer)
    }

    /** The open button: its lore lists the cost. */
    fun handleFirst(stack: class_1799) {
        // Blank lore lines are dropped, and the cost list is replaced, not appended to.
        val lore = stack.method_58695(class_9334.field_49632, class_9290.field_49340).comp_2401().map { it.string }
        (chestData ?: ChestData().also { chestData = it }).cost = lore.filter { it.isNotBlank() }
    }

    /** The reward shown in the chest. */
    fun handleSecond(stack: class_1799) {
        (chestData ?: ChestData().also { chestData = it }).reward = stack.method_7964().string
    }

    fun drawHud(context: class_332, example: Boolean): Pair<Int, Int> {
        val lines = if (example) listOf("Crimson Essence x1,000", "Cost", "2,000,000 Coins")
        else chestData?.let { listOfNotNull(it.reward) + it.cost } ?: return 0 to 0
        var width = 0
        var height = 0
        for (line in lines) {
            // Each line is drawn at the running height. The size returned is the widest line by
            // the summed height.
            val (lineWidth, lineHeight) = context.drawHudText(line, 0, height)
            width = maxOf(width, lineWidth)
            height += lineHeight
        }
        return width to height
    }
}
