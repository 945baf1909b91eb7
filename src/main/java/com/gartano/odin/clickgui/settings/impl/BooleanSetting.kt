/*
 * A toggle setting that stores one Boolean, draws itself as a label with a pill-shaped switch, and
 * flips on a click inside the switch. One animation object drives both the coloured fill width and
 * the knob position, so they move together after each toggle. The value is saved and loaded as a
 * JSON boolean.
 */
package com.gartano.odin.clickgui.settings.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Color.Companion.brighter
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.animations.LinearAnimation
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11909

class BooleanSetting(
    name: String,
    override val default: Boolean = false,
    desc: String
) : RenderableSetting<Boolean>(name, desc), Saving {
    override var value: Boolean = default
    /**
     * Another name for value: reading or writing enabled reads or writes value itself.
     */
    var enabled: Boolean by this::value
    private val toggleAnimation = LinearAnimation<Float>(200)

    override fun write(gson: Gson): JsonElement = JsonPrimitive(value)

    /**
     * Draws the switch right-aligned in a 34 by 20 track, centred vertically in the row, and
     * returns the row height.
     */
    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)
        val renderHeight = height

        NVGRenderer.text(name, x + 6f, y + renderHeight / 2f - 8f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        NVGRenderer.rect(
            x + width - 40f,
            y + renderHeight / 2f - 10f,
            34f,
            20f,
            if (value) ClickGUI.backgroundColor.brighter().rgba else ClickGUI.backgroundColor.rgba,
            9f
        )

        // The fill is also drawn while the animation runs, so switching off still shows the fill
        // shrinking.
        if (value || toggleAnimation.isAnimating()) {
            val col = ClickGUIModule.color
            NVGRenderer.rect(
                x + width - 40f,
                y + renderHeight / 2f - 10f,
                toggleAnimation.get(34f, 9f, value),
                20f,
                if (value) col.brighter().rgba else col.rgba,
                9f
            )
        }
        NVGRenderer.dropShadow(x + width - 40f, y + renderHeight / 2f - 10f, 34f, 20f, 2f, ClickGUIModule.color.rgba, 9f)
        // The knob's offset from the right edge comes from the same animation, between 30 and 14.
        NVGRenderer.circle(x + width - toggleAnimation.get(30f, 14f, !value), y + renderHeight / 2f, 6f, Colors.WHITE.rgba)

        return renderHeight
    }

    override fun read(element: JsonElement, gson: Gson) {
        // The JSON element must hold a boolean.
        value = element.asBoolean
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean =
        if (click.method_74245() == 0 && isHovered()) {
            // The animation restarts before value flips, so it plays on every toggle.
            toggleAnimation.start()
            value = !value
            true
        } else false

    override fun isHovered(): Boolean =
        isAreaHovered(x + width - 43f, y + height / 2f - 10f, 34f, 20f, true)
}
