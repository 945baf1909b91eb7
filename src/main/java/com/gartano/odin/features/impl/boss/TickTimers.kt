package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import com.gartano.odin.utils.toFixed
import net.minecraft.class_2761

/**
 * Server-tick timers of dungeons on the HUD: the start and secret tick cycles of the clear, and the Floor 7 boss's timers
 * (Storm's pads, Goldor's start and death tick, Necron, outbounds and the last phase), each counted down in server ticks.
 * A counter below 0 is not running.
 */
object TickTimers : Module("Tick Timers", "Shows the server-tick timers of the dungeon clear and of the Floor 7 boss.") {
    /**
     * Applies to every formatTime result, including the example preview.
     */
    private val displayInTicks by BooleanSetting("Display In Ticks", false, "Shows the timers in ticks instead of seconds.")
    val startTimer by BooleanSetting("Goldor Start Timer", true, "Shows the time until Goldor's phase starts before its death tick.").withDependency(TickTimersStartTimer2)

    val startHud: HudElement = hud("Start Timer", 10, 10, true, { context, example ->
        when {
            // In the preview, 25 of 40 ticks is above a third but not above two thirds, so it
            // shows gold, as 1.25 seconds before rounding.
            example -> context.drawHudText(formatTime(25, 40, "Start: "), 0, 0, Colors.MINECRAFT_DARK_RED)
            // A negative counter draws nothing and reports a size of 0 by 0.
            startTickTime >= 0 -> context.drawHudText(formatTime(startTickTime, 40, "Start: "), 0, 0, Colors.MINECRAFT_DARK_RED)
            else -> 0 to 0
        }
    })
    val secretHud = hud("Secret Tick Timer", 10, 20, true, SecretsHudRenderer)
    val stormHud = hud("Storm Pad Timer", 10, 30, true, StormHud)
    val goldorHud = hud("Goldor Timer", 10, 40, true, GoldorHud)
    // Its drawing goes through call-site helpers, so it starts off
    val necronHud = hud("Necron Timer", 10, 50, false, NecronHudLambda)
    val outboundsHud = hud("Outbounds Timer", 10, 60, true, TickTimersOutboundsHud)
    val pyHud = hud("Last Phase Timer", 10, 70, true, TickTimersPyHud)

    /**
     * All counters start at -1, meaning not running, until a chat line or a tick sets them.
     */
    var startTickTime = -1
    var secretTickTime = -1
    var stormTickTime = -1
    var goldorTickTime = -1
    var goldorStartTime = -1
    var necronTickTime = -1
    var outboundsTickTime = -1
    var pyTickTime = -1
    /** The last phase's timer starts once a run. */
    var pyStarted = false

    val stormRegex = Regex("^\\[BOSS] Storm: Pathetic Maxor, just like expected\\.$")
    val goldorStartRegex = Regex("^\\[BOSS] Storm: I should have known that I stood no chance\\.$")
    val goldorRegex = Regex("^\\[BOSS] Goldor: Who dares trespass into my domain\\?$")
    val goldorEndRegex = Regex("^The Core entrance is opening!$")
    val necronRegex = Regex("^\\[BOSS] Necron: Finally, I heard so much about you\\. The Eye likes you very much\\.$")
    val pyRegex = Regex("^\\[BOSS] Wither King: You\\.\\.\\. again\\?$")

    init {
        onReceive<class_2761>(TickTimersWorldTimeHandler)
        on<ChatPacketEvent>(TickTimersChatHandler)
        on<TickEvent.Server>(TickTimersServer)
        on<WorldEvent.Load>(TickTimersLoadHandler())
    }

    /**
     * Each HUD shows only while the module is enabled; its own default decides whether it starts
     * on.
     */
    private fun hud(name: String, x: Int, y: Int, default: Boolean, render: (net.minecraft.class_332, Boolean) -> Pair<Int, Int>): HudElement =
        addSetting(HudElement(name, x, y, 1f, default, "Shows the $name.", render)).also { it.withDependency { enabled } }

    /** Goldor's death tick runs only in his phase. */
    fun isGoldorActive(): Boolean = DungeonUtils.currentPhase == M7Phases.P3

    /** [ticks] after [terminal], green for more than two thirds of [tickPrecision], gold for more than a third, red below. */
    fun formatTime(ticks: Int, tickPrecision: Int, terminal: String): String {
        val color = when {
            // An integer form of ticks / precision > 2/3 that avoids float division; e.g. 30 of 40
            // gives 90 > 80, so green.
            ticks * 3 > tickPrecision * 2 -> "§a"
            ticks * 3 > tickPrecision -> "§6"
            else -> "§c"
        }
        // Seconds assume 20 ticks per second, so 60 ticks shows as 3.
        return "$terminal$color${if (displayInTicks) "$ticks" else (ticks / 20f).toFixed()}"
    }
}
