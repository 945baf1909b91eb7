package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module

object BuildHelper : Module("Build Helper", "Shows the build progress at the ballista and marks the unfinished piles in Kuudra's build phase.") {
    val threshold by NumberSetting("Alert Threshold", 0f, 0f, 4f, 1f, "Alerts when this many players are building; 0 turns it off.")
    val showTop by BooleanSetting("Show Progress", true, "Shows the build progress above the ballista.")
    val showBottom by BooleanSetting("Show Progress Bar", true, "Shows a progress bar under it.")
    val unfinishedWaypoints by BooleanSetting("Unfinished Waypoints", true, "Marks the piles that are not built yet.")
    val hideEntities by BooleanSetting("Hide Default Tag", true, "Hides the piles' own name tags.").withDependency(HideDefaultTagCondition)

    init {
        on<RenderEvent.Extract>(BuildHelperRenderHandler)
    }

    /** The build progress in percent, coloured by how far it is. */
    fun topText(progress: Int): String = "${progressColor(progress)}$progress%"

    /** A bar of 20 marks, the built part coloured. */
    fun bottomText(progress: Int): String {
        // Each mark is 5 percent, and progress is clamped first, so 57 gives 11 built marks and 9
        // grey ones.
        val built = (progress.coerceIn(0, 100) / 5)
        // §7 turns the rest grey, so there are always 20 marks in total.
        return "${progressColor(progress)}${"|".repeat(built)}§7${"|".repeat(20 - built)}"
    }

    private fun progressColor(progress: Int) = when {
        // 66 and 33 split the colour into green, yellow and red.
        progress >= 66 -> "§a"
        progress >= 33 -> "§e"
        else -> "§c"
    }
}
