/*
 * Stores a text setting with a length cap, saved as a JSON string, and draws it in the click GUI
 * as a label above an editable box. Text editing goes through a TextInputHandler that reads and
 * writes `value`, so every edit passes the length check. `render` sets the handler's position and
 * width each frame, so clicks hit wherever the box was last drawn.
 */
package com.gartano.odin.clickgui.settings.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.TextInputHandler
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909

class StringSetting(
    name: String, override val default: String = "", private var length: Int = 32, desc: String
) : RenderableSetting<String>(name, desc), Saving {
    // Values longer than the allowed length are ignored
    override var value: String = default
        set(value) {
            // The old text stays in place: with length 32, a 33-character string leaves `value`
            // unchanged.
            if (value.length > length) return
            field = value
        }

    /**
     * Both lambdas go through the property, so typed text and saved text alike are held to
     * `length`.
     */
    private val textInputHandler = TextInputHandler({ value }, { value = it })

    override fun mouseReleased(click: class_11909) {
        textInputHandler.mouseReleased()
    }

    override fun keyTyped(input: class_11905) = textInputHandler.keyTyped(input)

    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)

        val rectStartX = x + 6f
        NVGRenderer.text(name, rectStartX, y + 5f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        // The box spans from y + 25 to y + 55 within the 60-pixel height.
        NVGRenderer.rect(rectStartX, y + height - 35f, width - 12f, 30f, ClickGUI.color.rgba, 4f)
        NVGRenderer.hollowRect(rectStartX, y + height - 35f, width - 12f, 30f, 2f, ClickGUIModule.color.rgba, 4f)

        textInputHandler.x = rectStartX
        textInputHandler.y = y + height - 30f
        textInputHandler.width = width - 16f
        textInputHandler.render(mouseX, mouseY)

        return height
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        // The click reaches the handler only when `method_74245` returns 0; any other result
        // returns false.
        if (click.method_74245() == 0) return textInputHandler.mouseClicked(mouseX, mouseY, click)
        return false
    }

    override val height: Float
        get() = 60f

    override fun write(gson: Gson): JsonElement = JsonPrimitive(value)

    override fun keyPressed(input: class_11908) = textInputHandler.keyPressed(input)

    override fun read(element: JsonElement, gson: Gson) {
        // This goes through the setter, so an over-long saved string is dropped and the current
        // value stays.
        element.asString?.let { value = it }
    }
}
