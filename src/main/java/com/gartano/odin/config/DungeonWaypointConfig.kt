package com.gartano.odin.config

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The text form of waypoints for the clipboard: their JSON, or that JSON gzipped and in Base64 when [encode] made it.
 */
object DungeonWaypointConfig {
    /** The waypoints in [text], read as compressed when [compressed]; null when it holds none that can be read. */
    fun importWaypoints(text: String, compressed: Boolean): Map<String, List<DungeonWaypoints.DungeonWaypoint>>? = runCatching {
        // Compressed text is undone in the reverse order of encode: Base64, then gunzip, then read
        // as UTF-8. Bad Base64, a broken gzip stream or bad JSON all throw here and end as null.
        val json = if (compressed) GZIPInputStream(Base64.getDecoder().decode(text).inputStream()).bufferedReader().use { it.readText() } else text
        // Gson gives null for empty JSON text, so blank input also ends as null.
        WaypointPackFileUtils.gson.fromJson<Map<String, List<DungeonWaypoints.DungeonWaypoint>>>(json, WaypointPackFileUtils.mapType())
    }.getOrNull()

    /**
     * Any failure is swallowed and turned into null.
     */
    fun encode(waypoints: Map<String, List<DungeonWaypoints.DungeonWaypoint>>): String? = runCatching {
        val bytes = ByteArrayOutputStream()
        // use closes the writer, and with it the gzip stream, which writes the gzip trailer. The
        // bytes must only be read after that close, or the Base64 would hold a truncated stream.
        GZIPOutputStream(bytes).bufferedWriter().use { it.write(WaypointPackFileUtils.gson.toJson(waypoints)) }
        Base64.getEncoder().encodeToString(bytes.toByteArray())
    }.getOrNull()
}
