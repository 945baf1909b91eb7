package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_1297
import net.minecraft.class_1531

object Highlight : Module("Highlight", "Outlines the starred mobs of the dungeon and can remove the name tags of hidden ones.") {
    val color by ColorSetting("Color", Color(255, 170, 0), true, "The colour of the outlines.")
    /**
     * From 0.5 to 5 in steps of 0.5, default 2.
     */
    val lineWidth by NumberSetting("Line Width", 2f, 0.5f, 5f, 0.5f, "The width of the outlines.")
    val markStarred by BooleanSetting("Mark Starred", true, "Outlines the mob under each starred name tag.")
    val removeHidden by BooleanSetting("Remove Hidden Tags", false, "Removes the name tags of invisible mobs that aren't starred.")

    /** The starred mobs found under their name tags, while they live. */
    val highlightedEntities = HashSet<class_1297>()

    /** Starred mobs carry a star in their name tag. */
    val starredRegex = Regex("^.*✯ .+$")

    init {
        on<TickEvent.End>(HighlightTickHandler)
        on<RenderEvent.Extract>(HighlightRenderHandler)
        // HighlightLoad returns a new listener object on each call.
        on<WorldEvent.Load>(HighlightLoad())
    }

    /** The name tags of the dungeon's mobs: starred ones, and the mobs that may be hidden. */
    fun entityNames(): List<String> = listOf("✯", "Shadow Assassin", "Fels", "Withermancer")

    fun isActiveInDungeon(): Boolean = DungeonUtils.inDungeons

    fun isActiveInBoss(): Boolean = DungeonUtils.inBoss

    /** A mob to outline under a starred name tag. */
    fun isValidEntity(entity: class_1297): Boolean {
        val name = entity.method_5477().string
        // && binds tighter than ||, so a name containing "Blood" passes for any entity type.
        return entity is class_1531 && name.contains("Wither") || name.contains("Blood")
    }
}
