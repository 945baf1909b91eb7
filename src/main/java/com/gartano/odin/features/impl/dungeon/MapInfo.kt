package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.features.impl.dungeon.map.DungMap
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_238
import net.minecraft.class_332
import net.minecraft.class_7439

object MapInfo : Module("Map Info", "Shows the score and the secrets of the run on the HUD.") {
    val compactScore = addSetting(HudElement("Compact Score", 10, 140, render = MapInfoCompactScore))
    val compactScoreBackground by BooleanSetting("Score Background", false, "Draws a background behind the compact score.").withDependency(CompactScoreBackground)
    val compactScoreMargin by NumberSetting("Score Margin", 1f, 0f, 5f, 0.5f, "The space around the compact score.").withDependency(CompactScoreMarginCondition)
    val compactScoreColor by ColorSetting("Score Background Color", Color(0, 0, 0, 0.5f), true, "The background of the compact score.").withDependency(MapInfoCompactScoreColor)

    val compactSecrets = addSetting(HudElement("Compact Secrets", 10, 150, render = MapInfoCompactSecrets))
    val compactAddRemaining by BooleanSetting("Add Remaining", false, "Adds the secrets still needed after the secrets found.").withDependency(MapInfoCompactAddRemaining)
    val compactRemaining by SelectorSetting("Second Number", "Needed", listOf("Needed", "Remaining"), "Whether the compact secrets show the secrets needed or those still needed.").withDependency(CompactRemaining)
    val compactSecretBackground by BooleanSetting("Secrets Background", false, "Draws a background behind the compact secrets.").withDependency(CompactSecretBackground)
    val compactSecretMargin by NumberSetting("Secrets Margin", 1f, 0f, 5f, 0.5f, "The space around the compact secrets.").withDependency(CompactSecretMargin)
    val compactSecretColor by ColorSetting("Secrets Background Color", Color(0, 0, 0, 0.5f), true, "The background of the compact secrets.").withDependency(MapInfoCompactSecretColor)

    val fullHud = addSetting(HudElement("Full HUD", 10, 160, default = false, render = ::drawFullHud))
    val alternate by BooleanSetting("One Line", false, "Shows the secrets and the score on one line.").withDependency(MapInfoAlternate)
    val fullAddRemaining by BooleanSetting("Full Add Remaining", false, "Adds the secrets still needed after the secrets.").withDependency(MapInfoFullAddRemaining)
    val fullRemaining by SelectorSetting("Full Second Number", "Needed", listOf("Needed", "Remaining"), "Whether the full HUD shows the secrets needed or those still needed.").withDependency(FullRemaining)
    val fullWidth by NumberSetting("Width", 160, 100, 300, 5, "The width of the one-line HUD.").withDependency(FullWidthEnabled)
    val fullBackground by BooleanSetting("Full Background", false, "Draws a background behind the full HUD.").withDependency(FullBackgroundEnabled)
    val fullMargin by NumberSetting("Full Margin", 1f, 0f, 5f, 0.5f, "The space around the full HUD.").withDependency(MapInfoFullMargin)
    val fullColor by ColorSetting("Full Background Color", Color(0, 0, 0, 0.5f), true, "The background of the full HUD.").withDependency(fullColorCondition)

    /** The action bar's secrets of the room the player is in, found and total. */
    val mapRegex = Regex("(\\d+)/(\\d+) Secrets")

    /** The secrets of the current room from the action bar, found and total; unknown after entering a room. */
    var pendingPair: Pair<Int, Int>? = null

    /** Around the blood room's spawn, once the player has entered the blood room. */
    var box: class_238? = null

    /**
     * The cast in the lambda holds because MapInfoReceiveListener forwards only class_7439
     * packets.
     */
    init {
        on<PacketEvent.Receive>(MapInfoReceiveListener { packet, event -> MapInfoPacketHandler(packet as class_7439, event) })
        on<RoomEnterEvent>(MapInfoRoomEnter)
        on<WorldEvent.Load>(MapInfoLoadHandler)
    }

    /**
     * The run's score as far as it is known: skill (less 2 a death), explore (opened rooms of those on the map, secrets of
     * those needed), speed and the mimic and prince bonus.
     */
    fun currentScore(): Int {
        // The ratio is capped at 1 and is 0 while the map counts no rooms, which avoids dividing
        // by zero.
        val rooms = if (DungMap.roomCount == 0) 0.0 else (DungeonUtils.openRoomCount.toDouble() / DungMap.roomCount).coerceAtMost(1.0)
        // The same cap and zero guard applies when no secrets are needed.
        val secrets = if (DungeonUtils.secretsNeeded == 0) 0.0 else (DungeonUtils.secretsFound.toDouble() / DungeonUtils.secretsNeeded).coerceAtMost(1.0)
        val deaths = DungeonUtils.players.values.count { it.isDead }
        // Skill never drops below 20. For example, all rooms open with 3 deaths gives 20 + 80 - 6
        // = 94.
        val skill = (20 + (80 * rooms).toInt() - deaths * 2).coerceAtLeast(20)
        // Example: rooms 0.5 and secrets 0.75 give 30 + 30 = 60.
        val explore = (60 * rooms).toInt() + (40 * secrets).toInt()
        val bonus = (if (Mimic.isMimicKilled) 2 else 0) + (if (Mimic.isPrinceKilled) 1 else 0)
        // The flat 100 is the speed score. A full clear with no deaths, the mimic and the prince
        // gives 100 + 100 + 100 + 3 = 303.
        return skill + explore + 100 + bonus
    }

    /** The score coloured by its grade: green for S+ (300), yellow for S (270), red below. */
    fun formatScore(score: Int): String = when {
        // Tested from the top, so 300 and above never falls into the yellow case.
        score >= 300 -> "§a$score"
        score >= 270 -> "§e$score"
        else -> "§c$score"
    }

    fun textWidth(text: String): Int = mc.field_1772.method_1727(text)

    /**
     * Every world load clears the room state, and killed sets the mimic and prince flags together.
     */
    fun onWorldLoad(killed: Boolean) {
        pendingPair = null
        box = null
        Mimic.isMimicKilled = killed
        Mimic.isPrinceKilled = killed
    }

    private fun drawFullHud(context: class_332, example: Boolean): Pair<Int, Int> {
        // Hidden outside dungeons, and in boss while this module is enabled, unless the example is
        // drawn.
        if ((!DungeonUtils.inDungeons || (enabled && DungeonUtils.inBoss)) && !example) return 0 to 0
        val found = DungeonUtils.secretsFound
        val needed = DungeonUtils.secretsNeeded
        // Never negative, even after more secrets are found than are needed.
        val remaining = (needed - found).coerceAtLeast(0)
        // Add Remaining applies only in one-line mode.
        val addRemaining = alternate && fullAddRemaining
        // With fullRemaining 1 and no added count, the middle number is what is left; 12 found of
        // 30 needed shows 18.
        val secrets = "§7Secrets: §b$found§7/§e${if (fullRemaining == 1 && !addRemaining) remaining else needed}§7/§c${DungeonUtils.totalSecrets}" +
            if (addRemaining) " §7(§e$remaining§7)" else ""
        val score = "§7Score: ${formatScore(currentScore())}"
        // One-line mode uses the fixed width so the score can be right-aligned; two-line mode fits
        // the wider of the two texts.
        val width = if (alternate) fullWidth else maxOf(textWidth(secrets), textWidth(score))
        // One line is 9 high; two lines are a 10-unit step plus 9, which is 19.
        val height = if (alternate) 9 else 19
        // The background extends past the text by the margin on every side.
        if (fullBackground) context.method_25294((-fullMargin).toInt(), (-fullMargin).toInt(), (width + fullMargin).toInt(), (height + fullMargin).toInt(), fullColor.rgba)
        context.drawHudText(secrets, 0, 0)
        if (alternate) context.drawHudText(score, width - textWidth(score), 0) else context.drawHudText(score, 0, 10)
        // The returned size is the text area and does not include the margin.
        return width to height
    }
}
