package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.StringSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.network.WebSocketConnection
import com.gartano.odin.utils.network.WebUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import net.minecraft.class_2653
import net.minecraft.class_332
import net.minecraft.class_7923

/**
 * The Floor 7 melody terminal: tells when the player opens it, and shares its progress with the other players of the mod over a
 * web socket, whose progress it shows on the HUD.
 */
object MelodyMessage : Module("Melody Message", "Tells when you open the melody terminal and shares its progress with other players.") {
    val sendMelodyMessage by BooleanSetting("Send Melody Message", true, "Says in chat when you open the melody terminal.")
    val message by StringSetting("Melody Message", "Melody", 32, "The text said when you open it.").withDependency(MelodyMessageMelodyMessage)
    val shouldSendCoords by BooleanSetting("Send Coords", false, "Says where the melody terminal is.")
    val followUpEnabled by BooleanSetting("Coords Follow Up", false, "Adds the coordinates as a second line.").withDependency(MelodySendCoordsLambda)
    val broadcast by BooleanSetting("Broadcast Progress", false, "Shares your melody progress and shows that of the others.")
    /**
     * Registered here through addSetting; it is shown only while the module is enabled and
     * MelodyMessageMelodyGui holds.
     */
    val melodyGui: HudElement = addSetting(HudElement("Melody Progress", 10, 10, render = MelodyGui)).also { it.withDependency { enabled && MelodyMessageMelodyGui() } }
    val shouldShowSelf by BooleanSetting("Show Self", false, "Shows your own progress in the HUD too.").withDependency(ShowOwnCondition)

    /** What a player of the mod sends: 1 the clay row, 2 the purple column, 5 the pane column, 0 leaving the terminal. */
    data class UpdateMessage(val user: String, val type: Int, val slot: Int?)

    /**
     * A field stays null until that player sends a message of that type; it is drawn as "-".
     */
    data class MelodyData(var clay: Int?, var purple: Int?, var pane: Int?)

    /** The broadcast's web socket, at the address of the system property "odin.melodyUrl" (e.g. ws://127.0.0.1:8081); none when it is blank. */
    val connection = WebSocketConnection { System.getProperty("odin.melodyUrl").orEmpty() }.also(MelodyWebSocketLambda)

    /** Each player's melody progress, by name. */
    val melodies = LinkedHashMap<String, MelodyData>()

    /** The melody terminals opened and not yet closed. */
    val pending = HashSet<TerminalHandler>()

    /**
     * Progress is only broadcast and shown in phase 3, with broadcast on.
     */
    val isActive: Boolean get() = broadcast && DungeonUtils.currentPhase == M7Phases.P3
    val isMelodyActive: Boolean get() = TerminalUtils.currentHandler?.type == TerminalTypes.MELODY
    val isMelodyPending: Boolean get() = pending.isNotEmpty()

    init {
        on<TerminalEvent.Open>(MelodyMessageOpen)
        // Only melody handlers are added, so pending never holds another terminal type.
        on<TerminalEvent.Open> { if (handler.type == TerminalTypes.MELODY) pending.add(handler) }
        on<TerminalEvent.Close>(MelodyCloseHandler)
        // A close for a handler that was never added leaves the set unchanged.
        on<TerminalEvent.Close> { pending.remove(handler) }
        onReceive<class_2653>(MelodyMessageHandler)
        on<ChatPacketEvent>(MelodyMessageListener)
        on<WorldEvent.Load>(MelodyMessageWorldLoadHandler)
    }

    /**
     * Does not check the phase: an open melody terminal counts anywhere.
     */
    fun isRelevant(): Boolean = isMelodyActive

    /**
     * The user field is the local player's name, the same key MelodyGui compares to hide the
     * player's own entry.
     */
    fun buildMessage(type: Int, slot: Int): String = WebUtils.gson.toJson(UpdateMessage(mc.method_1548().method_1676(), type, slot))

    fun send(message: String) {
        // With broadcast off nothing is sent, whoever calls this.
        if (broadcast) connection.send(message)
    }

    /** A slot of the melody window: the magenta pane marks the column to hit, the lime pane moves along a row, the lime clay is the row's button. */
    fun sendMessage(packet: class_2653) {
        val slot = packet.method_11450()
        // Any other item ends the function without sending.
        val type = when (class_7923.field_41178.method_10221(packet.method_11449().method_7909()).toString()) {
            "minecraft:lime_terracotta" -> 1
            "minecraft:magenta_stained_glass_pane" -> 2
            "minecraft:lime_stained_glass_pane" -> 5
            else -> return
        }
        // Clay sends its row, slot / 9; panes send their column, slot % 9. For example, slot 23
        // gives row 2 for clay and column 5 for a pane.
        send(buildMessage(type, if (type == 1) slot / 9 else slot % 9))
    }

    fun renderMelody(context: class_332, data: MelodyData, index: Int) {
        // One line per player, placed 10 pixels apart by index.
        context.drawHudText("§d${data.purple ?: "-"} §a${data.clay ?: "-"} §f${data.pane ?: "-"}", 0, index * 10)
    }
}
