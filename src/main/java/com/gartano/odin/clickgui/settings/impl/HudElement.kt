package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.clickgui.settings.Setting
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.minecraft.class_332

/**
 * A HUD element of a module: whether it is on, where it stands and its scale. [render] draws it at the origin
 * (an example when asked, as in the HUD editor) and returns its width and height. HudManager draws every shown one; the click
 * GUI lists it under its module's settings, where a click turns it on and off.
 */
class HudElement(
    name: String,
    var x: Int,
    var y: Int,
    var scale: Float = 1f,
    override val default: Boolean = true,
    desc: String = "",
    val render: (class_332, Boolean) -> Pair<Int, Int>,
) : Setting<Boolean>(name, desc), Saving {
    override var value: Boolean = default
    /**
     * enabled and value are the same property.
     */
    var enabled: Boolean by this::value

    /**
     * Captured at construction, before any read can move the element, so resetPosition returns to
     * the position it was made with.
     */
    private val defaultX = x
    private val defaultY = y
    private val defaultScale = scale

    init {
        // Every element registers itself when built, so building one twice lists it twice.
        HudManager.elements.add(this)
    }

    /**
     * To be shown, the element must be on and its dependency must hold.
     */
    fun isShown(): Boolean = enabled && isVisible

    /** Back to the position and scale it was made with. */
    fun resetPosition() {
        x = defaultX
        y = defaultY
        scale = defaultScale
    }

    override fun write(gson: Gson): JsonElement = JsonObject().apply {
        addProperty("enabled", enabled)
        addProperty("x", x)
        addProperty("y", y)
        addProperty("scale", scale)
    }

    override fun read(element: JsonElement, gson: Gson) {
        val saved = element.asJsonObject
        // Expects all four keys that write stores.
        enabled = saved.get("enabled").asBoolean
        x = saved.get("x").asInt
        y = saved.get("y").asInt
        scale = saved.get("scale").asFloat
    }
}
