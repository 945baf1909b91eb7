package com.gartano.odin.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

/**
 * Helper class for working with waypoint pack files.
 */
object WaypointPackFileUtils {
    suspend fun createPack(packName: String): Boolean = withContext(Dispatchers.IO) {
        if (!isValidPackName(packName)) {
            ChatUtils.modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@withContext false
        }

        if (getPackFile(packName).exists()) {
            ChatUtils.modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + packName + u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@withContext false
        }

        try {
            val file = getPackFile(packName)
            file.writeText(gson.toJson(packs))
            ChatUtils.modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + packName)
            return@withContext true
        } catch (e: Throwable) {
            e.printStackTrace()
            ChatUtils.modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@withContext false
        }
    }
}
