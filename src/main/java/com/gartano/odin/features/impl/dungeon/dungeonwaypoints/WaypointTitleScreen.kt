package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.Colors
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

/**
 * A prompt for a waypoint's title, or what [label] names (a pack's name): the typed text is given to [onDone] on Enter, nothing
 * (a blank text) on Escape.
 */
class WaypointTitleScreen(private val label: String = "Title", private val onDone: (String) -> Unit) : class_437(class_2561.method_43470("Waypoint $label")) {
    private var text = ""

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        context.method_51433(textRenderer, "$label: $text", 20, 20, Colors.WHITE.rgba, true)
    }

    override fun method_25400(input: class_11905): Boolean {
        // Control characters are refused here, so Enter and Backspace reach method_25404 rather
        // than the text.
        if (Character.isISOControl(input.comp_4793())) return false
        text += Character.toString(input.comp_4793())
        return true
    }

    override fun method_25404(input: class_11908): Boolean {
        when (input.comp_4795()) {
            // On an empty text, dropLast gives an empty text.
            GLFW.GLFW_KEY_BACKSPACE -> text = text.dropLast(1)
            GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_ESCAPE -> {
                // This screen is closed before onDone runs, so a screen opened by the callback is
                // not closed straight after.
                mc.method_1507(null)
                onDone(if (input.comp_4795() == GLFW.GLFW_KEY_ENTER) text else "")
            }
            else -> return false
        }
        return true
    }
}
