package com.gartano.odin.features.impl.render

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import org.lwjgl.glfw.GLFW

object ClickGUIModule : Module("Click GUI", description = "The click GUI's look and the key that opens it.") {
    val color by ColorSetting("Color", Color(50, 150, 220), desc = "The accent colour of the click GUI.")
    private val openKey by KeybindSetting("Keybind", GLFW.GLFW_KEY_RIGHT_SHIFT, "Opens the click GUI.").onPress { mc.method_1507(ClickGUI) }
}
