package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.GuiEvent
import net.minecraft.class_9290
import net.minecraft.class_9334

// Cancels the slot render when the screen title, item name and one lore line all match
internal val vesuviusSlotRender: GuiEvent.RenderSlot.() -> Unit = onSlotRender@{
    val screenName = screen.method_25440().string
    if (screenName !in arrayOf("", "")) return@onSlotRender
    if (slot.method_7677().method_7964().string != "") return@onSlotRender
    if (!Vesuvius.enabled) return@onSlotRender
    val itemLore = slot.method_7677().method_58695(class_9334.field_49632, class_9290.field_49340).comp_2401().map { it.string }
    if (!itemLore.any { it == "" }) return@onSlotRender
    cancel()
}
