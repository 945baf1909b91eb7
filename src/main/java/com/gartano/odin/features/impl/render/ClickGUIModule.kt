package com.gartano.odin.features.impl.render

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import org.lwjgl.glfw.GLFW

/**
 * Settings here set the click GUI's accent colour, scale and opening key.
 */
object ClickGUIModule : Module("Click GUI", description = "The click GUI's look and the key that opens it.") {
    val color by ColorSetting("Color", Color(50, 150, 220), desc = "The accent colour of the click GUI.")
    /** Framebuffer pixels per click-GUI unit. */
    val guiScale by NumberSetting("Scale", 1f, 0.5f, 2f, 0.05f, desc = "The size of the click GUI.")
    /**
     * The key defaults to right shift and opens ClickGUI through mc.method_1507.
     */
    private val openKey by KeybindSetting("Keybind", GLFW.GLFW_KEY_RIGHT_SHIFT, "Opens the click GUI.").onPress { mc.method_1507(ClickGUI) }

    /** The click GUI's frame: the framebuffer in click-GUI units. */
    val frameWidth: Float get() = mc.method_22683().method_4480() / guiScale
    /**
     * Scale is held to 0.5..2, so the division never hits zero: at scale 1.5 a 1920-pixel
     * framebuffer is 1280 units wide.
     */
    val frameHeight: Float get() = mc.method_22683().method_4507() / guiScale
}
