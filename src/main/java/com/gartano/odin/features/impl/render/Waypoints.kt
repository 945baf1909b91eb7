package com.gartano.odin.features.impl.render

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.DropdownSetting
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.partyMessage
import net.minecraft.class_2338
import org.lwjgl.glfw.GLFW

/**
 * Temporary waypoints: from coordinates sent in chat, from the waypoint command and at the spot you ping with a key.
 * Each is drawn as a beacon until its time is up; all are cleared when a world loads.
 */
object Waypoints : Module("Waypoints", "Waypoints from coordinates in chat, the waypoint command and pinged spots.") {
    private val color by ColorSetting("Color", Color(255, 170, 0), desc = "The colour of the waypoints.")
    /**
     * Default lifetime for addTempWaypoint, in milliseconds: 1000 to 300000 in steps of 1000, so
     * the default 60000 keeps a waypoint for one minute.
     */
    private val waypointTime by NumberSetting("Waypoint Time", 60_000L, 1000, 300_000, 1000, "How long a chat or command waypoint stays.", "ms")
    val pingLocationDropDown by DropdownSetting("Ping Location")
    val pingLocationToggle by BooleanSetting("Ping Waypoints", false, "A key sets a waypoint where you look.").withDependency(PingLocationToggleLambda)
    /**
     * The key does nothing unless the module is enabled and Ping Waypoints is on, even while the
     * setting is shown.
     */
    private val pingLocation by KeybindSetting("Ping Key", GLFW.GLFW_KEY_UNKNOWN, "Sets a waypoint where you look.")
        .onPress { if (enabled && pingLocationToggle) pingLocation() }.withDependency(WaypointsPingLocationCondition)
    private val pingWaypointTime by NumberSetting("Ping Waypoint Time", 15_000L, 1000, 128_000, 1000, "How long a ping waypoint stays.", "ms")
        .withDependency(PingWaypointTimeLambda)
    /**
     * A ping reaches 1 to 128 blocks; the value is passed as the reach to getEtherPos.
     */
    private val pingDistance by NumberSetting("Ping Distance", 64.0, 1, 128, 1, "How far a ping reaches.", " blocks").withDependency(WaypointsPingDistanceCondition)
    private val sendPingedLocation by BooleanSetting("Send Pinged Location", false, "Also sends the pinged spot in party chat.").withDependency(PingedLocationCheck)

    /** A chat line with a name and x, y, z: "Party > [MVP+] Name: x: 1, y: 2, z: 3" (rank and channel optional). */
    val firstRegex = Regex("(?:(?:Party|Guild|Co-op) > )?(?:\\[[^]]+] )?(\\w{1,16}): x: (-?\\d+),? y: (-?\\d+),? z: (-?\\d+).*")
    /** A chat line with a name and three bare numbers: "Party > Name: 1 2 3". */
    val secondRegex = Regex("(?:(?:Party|Guild|Co-op) > )?(?:\\[[^]]+] )?(\\w{1,16}): (-?\\d+),? (-?\\d+),? (-?\\d+)")

    /**
     * timeAdded comes from System.currentTimeMillis and duration is in milliseconds, as both time
     * settings give it.
     */
    class Waypoint(val name: String, val blockPos: class_2338, val color: Color, val timeAdded: Long, val duration: Long)

    /**
     * Repeats are not checked, so the same coordinates sent twice give two waypoints.
     */
    val waypoints = mutableListOf<Waypoint>()

    init {
        on<ChatPacketEvent>(WaypointsChatHandler)
        on<RenderEvent.Extract>(`Waypoints$2`)
        on<WorldEvent.Load>(`Waypoints$3`)
    }

    fun addTempWaypoint(name: String, x: Int, y: Int, z: Int, duration: Long = waypointTime) {
        waypoints.add(Waypoint(name, class_2338(x, y, z), color, System.currentTimeMillis(), duration))
    }

    private fun pingLocation() {
        // When getEtherPos finds no position, nothing is added and nothing is sent.
        val pos = EtherwarpHelper.getEtherPos(null, pingDistance, etherWarp = false).pos ?: return
        addTempWaypoint("Ping", pos.method_10263(), pos.method_10264(), pos.method_10260(), pingWaypointTime)
        // Sent in the "x: 1, y: 2, z: 3" form that firstRegex accepts, so a party member running
        // this module gets a waypoint from it.
        if (sendPingedLocation) partyMessage("x: ${pos.method_10263()}, y: ${pos.method_10264()}, z: ${pos.method_10260()}")
    }
}
