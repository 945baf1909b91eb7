package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import com.gartano.odin.OdinMod
import com.gartano.odin.OdinMod.mc
import com.gartano.odin.config.WaypointPackFileUtils
import com.gartano.odin.utils.Colors
import kotlinx.coroutines.launch
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

/**
 * Lists the waypoint packs with their waypoint counts: a left click on a pack selects or unselects it, a right click makes it
 * the edit pack, and its Rename and Delete rename it (the new name typed in a prompt) or delete it. New Pack and Import, above
 * the list, make a pack, empty or from the clipboard, named in a prompt. Each change is saved and the selected packs'
 * waypoints reloaded.
 */
class WaypointPackSelectorScreen(val parent: class_437?) : class_437(class_2561.method_43470("Waypoint Packs")) {
    /** Set once a clipboard import has finished. */
    var imported = false
    /** True while the packs are being read or changed. */
    var loading = false

    /** The packs on disk with their waypoint counts, as read last. */
    var packs: List<Pair<String, Int>> = emptyList()

    override fun method_25426() {
        // A screen reopened while its packs are being changed waits for that change's own reload
        if (!loading) OdinMod.scope.launch { refreshList(true) }
    }

    /** Reads the packs again; with [reload], the selected packs' waypoints too. */
    suspend fun refreshList(reload: Boolean) {
        loading = true
        if (reload) DungeonWaypoints.loadPacks()
        // The counts are read after the reload, so they reflect the packs as they are now on disk.
        packs = WaypointPackFileUtils.packs.map { it to packWaypointCount(it) }
        loading = false
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // While loading, only this text is drawn, and clicks are refused.
        if (loading) return context.method_51433(textRenderer, "Loading...", 20, 20, Colors.WHITE.rgba, true)
        val state = DungeonWaypoints.packState
        context.method_51433(textRenderer, "[New Pack]", 20, ROW_TOP - ROW_HEIGHT, Colors.WHITE.rgba, true)
        context.method_51433(textRenderer, "[Import]", IMPORT_X, ROW_TOP - ROW_HEIGHT, Colors.WHITE.rgba, true)
        packs.forEachIndexed { i, (name, count) ->
            val mark = if (name == state.editPackId) "[edit] " else if (name in state.selectedPackIds) "[x] " else "[ ] "
            context.method_51433(textRenderer, "$mark$name ($count)", 20, ROW_TOP + i * ROW_HEIGHT, Colors.WHITE.rgba, true)
            context.method_51433(textRenderer, "[Rename]", RENAME_X, ROW_TOP + i * ROW_HEIGHT, Colors.WHITE.rgba, true)
            context.method_51433(textRenderer, "[Delete]", DELETE_X, ROW_TOP + i * ROW_HEIGHT, Colors.WHITE.rgba, true)
        }
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        if (loading) return false
        // The row comes from the vertical position. floorDiv keeps clicks above ROW_TOP negative:
        // y=15 gives row -1, the New Pack and Import line, and y=45 gives row 0.
        val row = Math.floorDiv(click.comp_4799.toInt() - ROW_TOP, ROW_HEIGHT)
        val left = click.method_74245() == 0
        if (row == -1 && left) {
            // New Pack or Import: the name is typed in a prompt, then this screen comes back
            val import = click.comp_4798 >= IMPORT_X
            mc.method_1507(WaypointTitleScreen("Pack Name") { name ->
                if (name.isNotBlank()) {
                    loading = true
                    OdinMod.scope.launch {
                        if (import) {
                            ImportFromClipboardAction(mc.field_1774.method_1460(), this@WaypointPackSelectorScreen, name).run(this)
                            refreshList(true)
                        } else onCreatePack(name)
                    }
                }
                // This screen comes back in every case, including a blank name.
                mc.method_1507(this)
            })
            return true
        }
        // Rows past the end of the list, or above the header, are not handled.
        val name = packs.getOrNull(row)?.first ?: return false
        // Delete is tested before Rename because x at or past DELETE_X (360) is also at or past
        // RENAME_X (300).
        if (left && click.comp_4798 >= DELETE_X) {
            loading = true
            OdinMod.scope.launch { deletePackAndRefresh(name) }
            return true
        }
        if (left && click.comp_4798 >= RENAME_X) {
            mc.method_1507(WaypointTitleScreen("Pack Name", RenameWaypointPackCallback(name, this)))
            return true
        }
        val state = DungeonWaypoints.packState
        val selected = state.selectedPackIds.toMutableList()
        var edit = state.editPackId
        when (click.method_74245()) {
            // A left click toggles selection and a right click sets the edit pack; the edit pack
            // is never added to selected here.
            0 -> if (!selected.remove(name)) selected.add(name)
            1 -> edit = name
            else -> return false
        }
        loading = true
        OdinMod.scope.launch {
            backgroundSave(selected, edit)
            refreshList(false)
        }
        return true
    }

    private companion object {
        /**
         * The header is at y 10, the first pack at y 30, and each row is 20 high. Columns start at
         * x 20, 100, 300 and 360.
         */
        const val ROW_TOP = 30
        const val ROW_HEIGHT = 20
        const val IMPORT_X = 100
        const val RENAME_X = 300
        const val DELETE_X = 360
    }
}
