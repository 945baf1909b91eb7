package com.gartano.odin.events

import com.gartano.odin.events.core.CancellableEvent
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_332
import net.minecraft.class_437

/**
 * Every subclass keeps the screen it happened on and can be cancelled. Click and key input objects
 * are passed through as received.
 */
abstract class ScreenEvent(val screen: class_437) : CancellableEvent() {
    class Render(screen: class_437, val guiGraphics: class_332, val mouseX: Int, val mouseY: Int) : ScreenEvent(screen)
    class MouseClick(screen: class_437, val click: class_11909) : ScreenEvent(screen)
    class MouseRelease(screen: class_437, val click: class_11909) : ScreenEvent(screen)
    class KeyPress(screen: class_437, val input: class_11908) : ScreenEvent(screen)
}
