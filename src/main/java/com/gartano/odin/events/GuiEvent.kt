package com.gartano.odin.events

import com.gartano.odin.events.core.CancellableEvent
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_2653
import net.minecraft.class_332
import net.minecraft.class_437
import net.minecraft.class_465

/**
 * Every subclass can be cancelled. SlotUpdate carries the packet together with the menu it
 * targets; CustomTermGuiClick carries only a slot index and button.
 */
abstract class GuiEvent : CancellableEvent() {
    class Render(val screen: class_437, val context: class_332, val mouseX: Int, val mouseY: Int) : GuiEvent()
    class DrawTooltip(val screen: class_437, val context: class_332, val mouseX: Int, val mouseY: Int) : GuiEvent()
    class RenderSlot(val screen: class_437, val context: class_332, val slot: class_1735) : GuiEvent()
    class SlotClick(val screen: class_437, val slotId: Int, val button: Int, val clickType: Int, val slotX: Int, val slotY: Int) : GuiEvent()
    class SlotUpdate(val screen: class_465<*>, val packet: class_2653, val menu: class_1703) : GuiEvent()
    class CustomTermGuiClick(val slot: Int, val button: Int) : GuiEvent()
}
