package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import net.minecraft.class_1297
import net.minecraft.class_1531

/**
 * Floor 7's third phase: marks the terminals, levers and devices not yet done (their armour stands), and shows the section's progress.
 */
object InactiveWaypoints : Module("Inactive Waypoints", "Marks the terminals, levers and devices of Goldor's phase that are not done yet.") {
    val showTerminals by BooleanSetting("Show Terminals", true, "Marks the terminals not done.")
    val showLevers by BooleanSetting("Show Levers", true, "Marks the levers not pulled.")
    val showDevices by BooleanSetting("Show Devices", true, "Marks the device not done.")
    val drawBox by BooleanSetting("Box", true, "Draws a box at each.")
    val filled by BooleanSetting("Filled", false, "Hides the boxes behind walls.")
    val boxColor by ColorSetting("Box Color", Color(255, 85, 85, 0.5f), true, "The colour of the boxes.")
    val drawName by BooleanSetting("Name", true, "Shows the name of each above it.")
    val drawTracer by BooleanSetting("Tracer", false, "Draws a line to each.")
    val tracerColor by ColorSetting("Tracer Color", Color(255, 255, 255), false, "The colour of the tracers.")
    val glowEnabled by BooleanSetting("Glow", false, "Whether the armour stands of the waypoints glow.")

    // Progress of the section, as the chat tells it
    var active = false
    /**
     * Steps counted since the last start message; flushPending copies it into trackedCount.
     */
    var count = 0
    var lastCompleted = 0
    /**
     * The end message sets this to 1, and clearTracking sets it back to 0.
     */
    var state = 0
    var trackedCount = 0
    var hasPending = false
    /**
     * True only after a start message has flushed a non-zero count.
     */
    val isTracking: Boolean get() = trackedCount > 0

    // What the HUD shows
    var leversDone = 0
    /**
     * Starts at 1. The HUD expects five terminals in section 2 and four in every other section.
     */
    var section = 1
    var terminalsDone = 0
    var deviceDone = false
    var gateBlown = false

    /** The armour stands of the world, which name the terminals, levers and devices. */
    val waypointEntities: List<class_1297> get() = mc.field_1687?.method_18112()?.filterIsInstance<class_1531>() ?: emptyList()

    init {
        // The HUD element is shown only while the module is enabled.
        addSetting(HudElement("Section Progress", 10, 10, render = InactiveWaypointsHud::invoke)).withDependency { enabled }
        on<ChatPacketEvent>(InactiveWaypointsHandler)
        on<RenderEvent.Extract>(InactiveWaypointsRender::invoke)
    }

    /**
     * Called when the last step arrives with a flushed count waiting. count restarts at 0, but
     * trackedCount is kept.
     */
    fun finishPending() {
        hasPending = false
        count = 0
    }

    fun flushPending() {
        trackedCount = count
        hasPending = true
    }

    /**
     * Leaves hasPending, lastCompleted and state alone; clearTracking resets those as well.
     */
    fun resetTracking() {
        trackedCount = 0
        count = 0
    }

    fun clearTracking() {
        resetTracking()
        hasPending = false
        lastCompleted = 0
        state = 0
    }
}
