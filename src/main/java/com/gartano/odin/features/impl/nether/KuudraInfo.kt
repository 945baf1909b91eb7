package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.toFixed

object KuudraInfo : Module("Kuudra Info", "Highlights Kuudra and shows its health above it and on the HUD.") {
    val highlightKuudra by BooleanSetting("Highlight Kuudra", true, "Draws a box around Kuudra.")
    val kuudraColor by ColorSetting("Kuudra Color", Color(255, 0, 0), true, "The colour of the box.").withDependency(KuudraInfoKuudraColor2)
    val kuudraHPDisplay by BooleanSetting("Health Display", true, "Shows Kuudra's health above it.")
    /**
     * The text scale of the health above Kuudra, from 1 to 15 in steps of a half.
     */
    val healthSize by NumberSetting("Health Size", 5f, 1f, 15f, 0.5f, "The size of the health text.").withDependency(HealthSizeLambda)
    private val scaledHealth by BooleanSetting("Scaled Health", true, "Shows the health as a percentage instead of hit points.").withDependency(KuudraInfoScaledHealth2)

    init {
        addSetting(HudElement("Health HUD", 10, 10, render = kuudraInfoHud))
        on<RenderEvent.Extract>(KuudraInfoListener)
    }

    /** Kuudra's health (out of 100,000), coloured green, yellow or red by how much is left. */
    fun formatHealth(health: Float): String {
        // Dividing by 1000 turns health out of 100,000 into percent: 45,000 is 45%.
        val percent = health / 1000f
        val color = when {
            // Above 66 percent is green and above 33 yellow, so exactly 66 is yellow.
            percent > 66f -> "§a"
            percent > 33f -> "§e"
            else -> "§c"
        }
        // Scaled shows one decimal, e.g. "§e45.0%"; otherwise the hit points are truncated to a
        // whole number.
        return if (scaledHealth) "$color${percent.toFixed(1)}%" else "$color${health.toInt()}"
    }
}
