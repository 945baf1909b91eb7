package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import com.gartano.odin.OdinMod
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.config.WaypointPackFileUtils
import com.gartano.odin.config.WaypointPackState
import com.gartano.odin.config.normalized
import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.render.drawWireFrameBox
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import net.minecraft.class_238
import net.minecraft.class_2338
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.io.File

/**
 * Waypoints placed in dungeon rooms, kept room-relative so that they show in every copy of the room whichever way it faces.
 * They come from the selected waypoint packs; in edit mode ([toggled]) a right click on a block adds or removes one in the
 * edit pack.
 */
object DungeonWaypoints : Module("Dungeon Waypoints", "Shows your own waypoints in dungeon rooms, from the waypoint packs you select.") {
    private var waypointColor by ColorSetting("Color", Colors.WHITE, true, "The colour of new waypoints.")
    var sizeX by NumberSetting("Size X", 1.0, 0.1, 1.0, 0.1, "The width of new waypoints.")
    var sizeY by NumberSetting("Size Y", 1.0, 0.1, 1.0, 0.1, "The height of new waypoints.")
    var sizeZ by NumberSetting("Size Z", 1.0, 0.1, 1.0, 0.1, "The depth of new waypoints.")
    private val filled by BooleanSetting("Filled", false, "New waypoints are filled boxes.")
    private val throughWalls by BooleanSetting("Through Walls", false, "New waypoints show through walls.")
    private val titlePrompt by BooleanSetting("Title Prompt", false, "Asks for a title for each new waypoint.")
    private var waypointType by SelectorSetting("Type", "None", WaypointType.entries.map { it.displayName }, "The type of new waypoints.")

    /** Edit mode: right clicks add and remove waypoints. */
    var toggled = false

    /** Shows the waypoints (the status command switches it). */
    var isActive = true

    /**
     * displayName is what the Type selector lists. fromString matches it ignoring case and gives
     * null when nothing matches.
     */
    enum class WaypointType(val displayName: String) {
        NONE("None"), SECRET("Secret"), ETHERWARP("Etherwarp"), MINE("Mine");

        companion object {
            fun fromString(type: String): WaypointType? = entries.firstOrNull { it.displayName.equals(type, true) }
        }
    }

    /** A waypoint at [x], [y], [z] counted from the room's corner as if the room faced north. */
    data class DungeonWaypoint(
        val x: Int, val y: Int, val z: Int,
        val color: Color, val filled: Boolean, val depth: Boolean,
        val sizeX: Double, val sizeY: Double, val sizeZ: Double,
        val title: String? = null, val type: WaypointType = WaypointType.NONE,
    ) {
        /**
         * This is built on every read. It is room-relative, and getRealCoords turns it into world
         * coordinates.
         */
        val blockPos: class_2338 get() = class_2338(x, y, z)
    }

    /** The selected packs' waypoints together, by room name. */
    var waypoints: MutableMap<String, MutableList<DungeonWaypoint>> = mutableMapOf()
    /** The edit pack's own waypoints, by room name: what edits change and what is saved. */
    private var editWaypoints: MutableMap<String, MutableList<DungeonWaypoint>> = mutableMapOf()

    /**
     * This holds the selected pack ids and the edit pack id. loadPacks normalizes it and writes it
     * to stateFile.
     */
    var packState = WaypointPackState()

    val hasWaypoints: Boolean get() = waypoints.values.any { it.isNotEmpty() }

    private val stateFile: File get() = File(WaypointPackFileUtils.packDir, "selected-packs.state")

    init {
        // The saved choice is read first, so that loadPacks normalizes it rather than the default
        // state.
        loadState()
        OdinMod.scope.launch { loadPacks() }
        on<RenderEvent.Extract> {
            if (!isActive) return@on
            val room = ScanUtils.currentRoom ?: return@on
            // Waypoints are keyed by room name, so every copy of a room shows the same list.
            waypoints[room.data.name]?.forEach { waypoint ->
                val pos = DungeonUtils.getRealCoords(room, waypoint.blockPos)
                // The box is centred on the block in x and z and rests on its bottom face. With
                // x=10 and sizeX=0.5, it spans 10.25 to 10.75.
                val x = pos.method_10263() + 0.5
                val z = pos.method_10260() + 0.5
                val box = class_238(x - waypoint.sizeX / 2, pos.method_10264().toDouble(), z - waypoint.sizeZ / 2, x + waypoint.sizeX / 2, pos.method_10264() + waypoint.sizeY, z + waypoint.sizeZ / 2)
                if (waypoint.filled) drawBox(box, waypoint.color, waypoint.depth) else drawWireFrameBox(box, waypoint.color, depth = waypoint.depth)
                // The title is raised one block, and it uses the waypoint's own depth flag.
                waypoint.title?.let { drawString(it, pos.method_46558().method_1031(0.0, 1.0, 0.0), 1f, waypoint.depth) }
            }
        }
        on<BlockInteractEvent> {
            // Without a valid edit pack name, clicks change nothing, even in edit mode.
            if (!toggled || !WaypointPackFileUtils.isValidPackName(packState.editPackId)) return@on
            val room = ScanUtils.currentRoom ?: return@on
            // Blocks outside the current room give null and are ignored.
            val relative = DungeonUtils.getRoomPos(room, pos) ?: return@on
            val roomWaypoints = editWaypoints.getOrPut(room.data.name) { mutableListOf() }
            // A click on an existing waypoint removes it; only when nothing was removed is a new
            // one added.
            if (!roomWaypoints.removeIf(BlockPosMatcher(relative))) {
                // depth is the inverse of throughWalls. waypointType indexes WaypointType.entries,
                // so the selector list must keep the enum's order.
                roomWaypoints.add(DungeonWaypoint(relative.method_10263(), relative.method_10264(), relative.method_10260(), waypointColor, filled, !throughWalls, sizeX, sizeY, sizeZ, type = WaypointType.entries[waypointType]))
                // Started here, so that the prompt opens on this thread
                if (titlePrompt) OdinMod.scope.launch(start = CoroutineStart.UNDISPATCHED) { openWaypointTitlePromptAction(DungeonWaypoints) }
            }
            // Adds and removes both rebuild the visible map and save the edit pack, off the
            // event's thread.
            OdinMod.scope.launch {
                rebuildVisibleWaypoints()
                WaypointPackFileUtils.savePack(packState.editPackId, editWaypoints)
            }
        }
    }

    fun setColor(newColor: Color) {
        waypointColor = newColor
    }

    fun selectType(index: Int) {
        waypointType = index
    }

    /** Puts [imported] into the edit pack, replacing the rooms it names, and saves it. */
    suspend fun importWaypoints(imported: Map<String, List<DungeonWaypoint>>) {
        // Each named room's list is replaced whole, and rooms not in imported keep their
        // waypoints.
        imported.forEach { (room, list) -> editWaypoints[room] = list.toMutableList() }
        WaypointPackFileUtils.savePack(packState.editPackId, editWaypoints)
        rebuildVisibleWaypoints()
    }

    suspend fun createPack(packName: String): Boolean = WaypointPackFileUtils.createPack(packName)

    suspend fun deletePack(packName: String): Boolean = WaypointPackFileUtils.deletePack(packName).also { loadPacks() }

    suspend fun renamePack(oldName: String, newName: String): Boolean {
        val renamed = WaypointPackFileUtils.renamePack(oldName, newName)
        // The selection and edit ids follow the new name. loadPacks runs even when the rename
        // failed.
        if (renamed) packState = WaypointPackState(
            packState.selectedPackIds.map { if (it == oldName) newName else it }.toMutableList(),
            if (packState.editPackId == oldName) newName else packState.editPackId,
        )
        loadPacks()
        return renamed
    }

    /** A new pack [packName] holding [pack]; false when a pack of that name can't be made. */
    suspend fun importPack(packName: String, pack: Map<String, List<DungeonWaypoint>>): Boolean =
        createPack(packName) && WaypointPackFileUtils.savePack(packName, pack).isSuccess

    /** Selects [selected] with [edit] as the edit pack, saves that choice and loads their waypoints. */
    suspend fun saveWaypoints(selected: List<String>, edit: String) {
        packState = WaypointPackState(selected.toMutableList(), edit)
        loadPacks()
    }

    /** Reads the selected packs, after making the choice fit the packs on disk. */
    suspend fun loadPacks() {
        // Ids not found on disk are fitted to the packs there before anything else reads
        // packState.
        packState = packState.normalized(WaypointPackFileUtils.packs)
        // A failed write is ignored, and the choice still applies until the game closes.
        runCatching { stateFile.writeText(WaypointPackFileUtils.gson.toJson(packState)) }
        editWaypoints = WaypointPackFileUtils.loadPackWaypoints(packState.editPackId).mapValues { it.value.toMutableList() }.toMutableMap()
        rebuildVisibleWaypoints()
    }

    /** The chosen packs as saved last time. */
    fun loadState() {
        // A missing or unreadable file keeps the current packState.
        runCatching { packState = WaypointPackFileUtils.gson.fromJson(stateFile.readText(), WaypointPackState::class.java) }
    }

    /** Gives the last waypoint of the current room [title] (none when blank) and saves the edit pack. */
    suspend fun setLastTitle(title: String) {
        val roomWaypoints = editWaypoints[ScanUtils.currentRoom?.data?.name ?: return]?.takeIf { it.isNotEmpty() } ?: return
        // Adds append, so the last entry is the newest waypoint in this room.
        roomWaypoints[roomWaypoints.lastIndex] = roomWaypoints.last().copy(title = title.ifBlank { null })
        rebuildVisibleWaypoints()
        WaypointPackFileUtils.savePack(packState.editPackId, editWaypoints)
    }

    private suspend fun rebuildVisibleWaypoints() {
        val visible = mutableMapOf<String, MutableList<DungeonWaypoint>>()
        for (pack in packState.selectedPackIds) {
            // The edit pack comes from memory, so its edits show before they are saved. Other
            // packs are read from disk on every rebuild.
            val packWaypoints = if (pack == packState.editPackId) editWaypoints else WaypointPackFileUtils.loadPackWaypoints(pack)
            packWaypoints.forEach { (room, list) -> visible.getOrPut(room) { mutableListOf() }.addAll(list) }
        }
        // Rooms that end up with no waypoints are dropped from the map.
        visible.entries.removeIf(RebuildVisibleWaypointsFilter)
        // The map is assigned whole once built, so rendering never sees a half-filled one.
        waypoints = visible
    }
}
