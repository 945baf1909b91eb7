/*
 * Stores waypoint packs as pretty-printed JSON files, one per pack, each mapping string keys to
 * lists of dungeon waypoints, in a config subfolder that is created whenever packDir is read.
 * Every operation turns a pack name into "<name>.json" in that folder through packFile. The
 * suspend functions do their disk work on the IO dispatcher. createPack checks the name and
 * refuses existing files before writing an empty map, reporting each outcome as a chat message.
 */
package com.gartano.odin.config

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.utils.modMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.fabricmc.loader.api.FabricLoader
import java.io.File
import java.lang.reflect.Type

/**
 * Helper class for working with waypoint pack files.
 */
object WaypointPackFileUtils {
    /** One JSON file a pack, in this folder of the config directory. */
    val packDir: File get() = FabricLoader.getInstance().configDir.resolve("odin/waypoint-packs").toFile().apply { mkdirs() }

    /**
     * One shared instance serves both createPack and savePack, so every written pack uses the same
     * indented format.
     */
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    /** The names of the packs on disk. */
    val packs: List<String> get() = packDir.listFiles { file -> file.extension == "json" }?.map { it.nameWithoutExtension }?.sorted().orEmpty()

    /**
     * The name is not validated here, so only createPack enforces isValidPackName.
     */
    fun packFile(packName: String): File = File(packDir, "$packName.json")

    /** Letters, digits, spaces, '_' and '-', 1 to 32 of them, not only spaces. */
    fun isValidPackName(packName: String): Boolean =
        packName.isNotBlank() && packName.length <= 32 && packName.all { it.isLetterOrDigit() || it in " _-" }

    /**
     * Serializes to "{}", giving a new pack no waypoints.
     */
    fun emptyPack(): Map<String, List<DungeonWaypoints.DungeonWaypoint>> = emptyMap()

    /**
     * The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain class
     * literal would erase, so Gson can rebuild DungeonWaypoint lists instead of raw maps.
     */
    fun mapType(): Type = object : TypeToken<Map<String, List<DungeonWaypoints.DungeonWaypoint>>>() {}.type

    suspend fun createPack(packName: String): Boolean = withContext(Dispatchers.IO) {
        if (!isValidPackName(packName)) {
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@withContext false
        }

        // Checking before writing keeps an existing pack from being overwritten with an empty one.
        if (packFile(packName).exists()) {
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + packName + u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@withContext false
        }

        try {
            val file = packFile(packName)
            file.writeText(gson.toJson(emptyPack()))
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + packName)
            return@withContext true
        } catch (e: Throwable) {
            e.printStackTrace()
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@withContext false
        }
    }

    /**
     * The whole file is replaced; a failure is printed and returned inside the Result, not thrown.
     */
    suspend fun savePack(packName: String, waypoints: Map<String, List<DungeonWaypoints.DungeonWaypoint>>): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val file = packFile(packName)
            file.writeText(gson.toJson(waypoints))
        }.onFailure { it.printStackTrace() }
    }

    suspend fun loadPackWaypoints(packName: String): Map<String, List<DungeonWaypoints.DungeonWaypoint>> = withContext(Dispatchers.IO) {
        readPackFile(packName)
    }

    suspend fun renamePack(oldName: String, newName: String): Boolean = withContext(Dispatchers.IO) {
        renamePackFile(oldName, newName)
    }

    suspend fun deletePack(packName: String): Boolean = withContext(Dispatchers.IO) {
        // File.delete returns false when the file is missing or cannot be removed.
        packFile(packName).delete()
    }
}
