package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ListSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_238
import net.minecraft.class_243
import java.util.Timer

object PositionalMessages : Module("Positional Messages", "Sends a message when you stand in a place set with /posmsg, and shows those places.") {
    val onlyInDungeons by BooleanSetting("Only In Dungeons", true, "Only sends and shows the messages in dungeons.")
    val showPositions by BooleanSetting("Show Positions", true, "Draws the places of the messages within 32 blocks.")
    val thickness by NumberSetting("Thickness", 2f, 0.5f, 8f, 0.5f, "The width of the lines of a place.").withDependency(PositionalMessagesThicknessCondition)
    val depthCheck by BooleanSetting("Depth Check", true, "Hides the places behind blocks.").withDependency(DepthCheck)
    val showText by BooleanSetting("Show Text", true, "Writes each message above its place.").withDependency(PositionalMessagesShowTextCondition)
    val textThroughWalls by BooleanSetting("Text Through Walls", false, "Shows the text through blocks.").withDependency { showPositions && showText }
    val textScale by NumberSetting("Text Scale", 1f, 0.5f, 3f, 0.1f, "The size of the text.").withDependency { showPositions && showText }
    /**
     * Entries are data classes used as keys in messageStates, so two equal entries share one
     * state.
     */
    val posMessages by ListSetting("Messages", mutableListOf<PosMessage>())

    /** Whether the player is in each message's place, so that a message is sent once a stay. */
    val messageStates = HashMap<PosMessage, Boolean>()

    /** A place and its message: the box from x, y, z to x2, y2, z2, or the sphere of radius maxDistance around x, y, z. */
    data class PosMessage(
        val x: Double, val y: Double, val z: Double,
        val x2: Double?, val y2: Double?, val z2: Double?,
        val delay: Long, val maxDistance: Double?, val color: Color, val message: String,
    )

    init {
        // Rendering happens only while Show Positions is on.
        on<RenderEvent.Extract> { if (showPositions) PositionalMessagesRenderHandler(this) }
        on<PacketEvent.Send>(PositionalMessagesSendHandler handler@{ _, _ ->
            val position = mc.field_1724?.method_73189() ?: return@handler
            // Only box messages (x2 set) are checked here, once for each sent packet.
            if (!onlyInDungeons || DungeonUtils.inDungeons) posMessages.filter { it.x2 != null }.forEach { handleInString(it, position) }
        })
        on<WorldEvent.Load>(PositionalMessagesLoadHandler)
    }

    /** On entering a message's box, sends the message after its delay if the player is still in it. */
    private fun handleInString(posMessage: PosMessage, position: class_243) {
        // Corners may be given in any order, because the box takes the minimum and maximum on each
        // axis.
        val inBox = class_238(posMessage.x, posMessage.y, posMessage.z, posMessage.x2!!, posMessage.y2!!, posMessage.z2!!).method_1006(position)
        // Only a change between inside and outside goes further; staying in or staying out does
        // nothing, so one stay sends one message.
        if (messageStates[posMessage] == inBox) return
        messageStates[posMessage] = inBox
        // A daemon timer does not keep the JVM alive; the check runs after delay milliseconds.
        if (inBox) Timer(true).schedule(ScheduledPositionCheck(posMessage, position), posMessage.delay)
    }
}
