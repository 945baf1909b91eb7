package com.gartano.odin.features.impl.render

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import net.minecraft.class_7439

/**
 * Marks where the Gyrokinetic Wand's pull lands while the wand is held, in another colour while its cooldown runs.
 */
object GyroWand : Module("Gyro Wand", "Marks where the Gyrokinetic Wand's pull lands.") {
    /**
     * inactiveColor is the normal mark colour; activeColor is used only while the cooldown runs.
     */
    val inactiveColor by ColorSetting("Color", Color(200, 0, 200, 0.5f), true, "The colour of the mark.")
    val showCooldown by BooleanSetting("Show Cooldown", true, "Uses another colour while the wand's cooldown runs.")
    val activeColor by ColorSetting("Cooldown Color", Color(85, 85, 85, 0.5f), true, "The colour of the mark while the cooldown runs.")
        .withDependency { showCooldown }
    val depthCheck by BooleanSetting("Through Walls", false, "Shows the mark through blocks.")

    /** When the action bar last told of a cast. */
    var lastTrigger = 0L

    /**
     * lastTrigger is written by the receive and load handlers and read by the render handler.
     */
    init {
        on<RenderEvent.Extract>(GyroWandRenderHandler)
        onReceive<class_7439>(GyroWandReceiveHandler)
        // Loading a world resets lastTrigger, so a cooldown never carries over to another world.
        on<WorldEvent.Load>(GyroWandLoadHandler)
    }
}
