package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.DropdownSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.features.Module
import com.gartano.odin.features.impl.dungeon.map.DungMap
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_2683
import net.minecraft.class_332
import net.minecraft.class_7532

object DungeonMap : Module("Dungeon Map", "Draws the dungeon map on the HUD, with its rooms, doors and teammates in colours of your choice.") {
    val roomDropdown by DropdownSetting("Room Colors")
    val normalRoomColor by ColorSetting("Normal Room", Color(107, 58, 17), desc = "The colour of normal rooms.").withDependency(NormalRoomColor)
    val puzzleRoomColor by ColorSetting("Puzzle Room", Color(117, 0, 133), desc = "The colour of puzzle rooms.").withDependency(puzzleRoomColorCondition)
    val trapRoomColor by ColorSetting("Trap Room", Color(216, 127, 51), desc = "The colour of trap rooms.").withDependency(TrapRoomColor)
    val fairyRoomColor by ColorSetting("Fairy Room", Color(224, 0, 255), desc = "The colour of fairy rooms.").withDependency(DungeonMapFairyRoomColor)
    val rareRoomColor by ColorSetting("Rare Room", Color(255, 203, 89), desc = "The colour of miniboss rooms.").withDependency(DungeonMapRareRoomColor)
    val unopenedRoomColor by ColorSetting("Unopened Room", Color(65, 65, 65), desc = "The colour of rooms not opened yet.").withDependency { `DungeonMap$unopenedRoomColor$2`() as Boolean }

    val doorDropdown by DropdownSetting("Door Colors")
    val doorThickness by NumberSetting("Door Thickness", 6, 1, 16, 1, "How wide doors are drawn, in map pixels.").withDependency(DungeonMapDoorThickness)
    val normalDoorColor by ColorSetting("Normal Door", Color(92, 52, 14), desc = "The colour of normal doors.").withDependency(NormalDoorColor)
    val puzzleDoorColor by ColorSetting("Puzzle Door", Color(117, 0, 133), desc = "The colour of doors to puzzle rooms.").withDependency(PuzzleDoorColor)
    val trapDoorColor by ColorSetting("Trap Door", Color(216, 127, 51), desc = "The colour of doors to trap rooms.").withDependency(DungeonMapTrapDoorColor)
    val rareDoorColor by ColorSetting("Rare Door", Color(255, 203, 89), desc = "The colour of doors to miniboss rooms.").withDependency(rareDoorColorCondition)
    val unopenedDoorColor by ColorSetting("Unopened Door", Color(65, 65, 65), desc = "The colour of doors to rooms not opened yet.").withDependency(UnopenedDoorColor)
    val entranceDoorColor by ColorSetting("Entrance", Color(20, 133, 0), desc = "The colour of the entrance and its door.").withDependency(DungeonMapEntranceDoorColor)
    val witherDoorColor by ColorSetting("Wither Door", Color(0, 0, 0), desc = "The colour of wither doors.").withDependency { `DungeonMap$witherDoorColor$2`() as Boolean }
    val bloodDoorColor by ColorSetting("Blood", Color(255, 0, 0), desc = "The colour of the blood room and its door.").withDependency { DungeonMapBloodDoorColor() }

    val playerDropdown by DropdownSetting("Players")
    val playerHeadBackgroundSize by NumberSetting("Head Border", 1, 0, 4, 1, "The border in class colour around each head.").withDependency(PlayerHeadBackgroundSize)
    val playerNameColor by ColorSetting("Name Color", Color(255, 255, 255), desc = "The colour of the teammates' names.").withDependency(PlayerNameColor)
    val playerNamesScaling by NumberSetting("Name Scale", 0.5f, 0f, 1f, 0.05f, "The size of the names; 0 hides them.").withDependency(PlayerNamesScaling)

    // Entrance, a door, a normal room, the blood door and the blood room, for the HUD editor.
    private val exampleTiles = listOf(
        DungMap.Tile(0, 0, 16, 16, 30, false), DungMap.Tile(16, 0, 4, 16, 63, true), DungMap.Tile(20, 0, 16, 16, 63, false),
        DungMap.Tile(36, 0, 4, 16, 18, true), DungMap.Tile(40, 0, 16, 16, 18, false),
    )

    init {
        addSetting(HudElement("Map", 10, 10, render = MapHudLambda))
        // DungeonMapReceiveHandler moves the map update onto the client thread.
        onReceive<class_2683> { DungeonMapReceiveHandler(this, it) }
    }

    /**
     * Draws the tiles, then the teammates' heads and names, at a fixed size of 128 by 128.
     */
    fun offset(context: class_332): Pair<Int, Int> {
        DungMap.tiles.forEach { draw(context, it) }
        // Without a world only the tiles are drawn, and the size stays 128 by 128.
        val world = mc.field_1687 ?: return 128 to 128
        for (teammate in DungeonUtils.players.values) {
            // Teammates are matched to world players by name. Dead ones and those not found are
            // skipped.
            val entity = world.method_18456().find { it.method_5477().string == teammate.name }?.takeUnless { teammate.isDead } ?: continue
            // Each 32 blocks from the dungeon's corner at -200, -200 is one tile on the map
            val x = DungMap.startX + ((entity.method_23317() + 200) * DungMap.step / 32).toInt()
            // The map's y follows the world's z coordinate. A teammate 64 blocks in, with step 16,
            // sits 32 pixels from the start.
            val y = DungMap.startY + ((entity.method_23321() + 200) * DungMap.step / 32).toInt()
            val border = playerHeadBackgroundSize
            // The class-colour square is centred on the point and wider than the head by border on
            // each side. A border of 1 gives a 10 by 10 square.
            context.method_25294(x - 4 - border, y - 4 - border, x + 4 + border, y + 4 + border, teammate.clazz.color.rgba)
            // The teammate's known skin is used if there is one, otherwise the entity's own.
            class_7532.method_52722(context, teammate.playerSkin ?: entity.method_52814(), x - 4, y - 4, 8)
            // A scale of 0 or less skips the name, so the setting's 0 hides names.
            if (playerNamesScaling <= 0f) continue
            context.method_51448().pushMatrix()
            // Names start 5 pixels below the point plus the border, just under the square.
            context.method_51448().translate(x.toFloat(), y + 5f + border)
            context.method_51448().scale(playerNamesScaling)
            // Shifted left by half the text width in scaled units, so the name is centred on the
            // head.
            context.drawHudText(teammate.name, -mc.field_1772.method_1727(teammate.name) / 2, 0, playerNameColor)
            context.method_51448().popMatrix()
        }
        return 128 to 128
    }

    fun exampleOffset(context: class_332): Pair<Int, Int> {
        exampleTiles.forEach { draw(context, it) }
        // The example tiles end at x 56 and are 16 tall.
        return 56 to 16
    }

    private fun draw(context: class_332, tile: DungMap.Tile) {
        // Rooms fill their whole tile; only doors are narrowed.
        if (!tile.isDoor) return context.method_25294(tile.x, tile.y, tile.x + tile.width, tile.y + tile.height, roomColor(tile.color).rgba)
        // A door crosses its gap in the middle, doorThickness wide
        val across = doorThickness
        val color = doorColor(tile.color).rgba
        // A tile narrower than it is tall gets a band across its height. Width 4, height 16 and
        // thickness 6 fill y 5 to 11.
        if (tile.width < tile.height) context.method_25294(tile.x, tile.y + (tile.height - across) / 2, tile.x + tile.width, tile.y + (tile.height + across) / 2, color)
        else context.method_25294(tile.x + (tile.width - across) / 2, tile.y, tile.x + (tile.width + across) / 2, tile.y + tile.height, color)
    }

    // The colour ids the server draws the map with
    private fun roomColor(id: Int): Color = when (id) {
        // Blood and entrance use their door settings here too, so room and door share one colour.
        // Any unlisted id is a normal room.
        18 -> bloodDoorColor
        30 -> entranceDoorColor
        62 -> trapRoomColor
        66 -> puzzleRoomColor
        74 -> rareRoomColor
        82 -> fairyRoomColor
        85 -> unopenedRoomColor
        else -> normalRoomColor
    }

    /**
     * Fairy has no door entry, so a door with that id draws as a normal door; 119 appears for
     * doors only.
     */
    private fun doorColor(id: Int): Color = when (id) {
        18 -> bloodDoorColor
        30 -> entranceDoorColor
        62 -> trapDoorColor
        66 -> puzzleDoorColor
        74 -> rareDoorColor
        85 -> unopenedDoorColor
        119 -> witherDoorColor
        else -> normalDoorColor
    }
}
