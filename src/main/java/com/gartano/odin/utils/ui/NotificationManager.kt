package com.gartano.odin.utils.ui

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.render.drawHudText
import net.minecraft.class_332
import kotlin.time.Duration

/**
 * Notifications shown in the bottom right corner of the HUD, the newest lowest, each until its time is up.
 */
object NotificationManager {
    private class Notification(val title: String, val text: String, val until: Long)

    /**
     * Kept in push order; render walks it reversed so the newest sits lowest.
     */
    private val notifications = ArrayList<Notification>()

    fun init() {
        on<RenderEvent.Hud> { render(context) }
    }

    fun push(title: String, text: String, duration: Duration) {
        notifications.add(Notification(title, text, System.currentTimeMillis() + duration.inWholeMilliseconds))
    }

    private fun render(context: class_332) {
        // Expired notifications are removed only while the HUD is drawn.
        notifications.removeIf { it.until < System.currentTimeMillis() }
        var bottom = context.method_51443() - 5
        for (notification in notifications.asReversed()) {
            // The box is 10 wider than the longer line: 5 of padding on each side.
            val width = maxOf(mc.field_1772.method_1727(notification.title), mc.field_1772.method_1727(notification.text)) + 10
            val x = context.method_51421() - 5 - width
            context.method_25294(x, bottom - 26, x + width, bottom, ClickGUI.backgroundColor.rgba)
            context.drawHudText(notification.title, x + 5, bottom - 23, ClickGUIModule.color)
            context.drawHudText(notification.text, x + 5, bottom - 12)
            // Each box is 26 tall with a gap of 4, so they stack 30 apart.
            bottom -= 30
        }
    }
}
