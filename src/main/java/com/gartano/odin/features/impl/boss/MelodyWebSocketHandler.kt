/*
 * Parses a JSON melody update and records or clears one user's clay, purple or pane slot in the
 * shared MelodyMessage.melodies map.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.network.WebUtils

object MelodyWebSocketHandler {

    operator fun invoke(json: String) {
        // Messages that fail to parse are ignored
        val message = try {
            WebUtils.gson.fromJson(json, MelodyMessage.UpdateMessage::class.java)
        } catch (e: Exception) {
            return
        }

        val (user, type, slot) = message

        val melodyData = MelodyMessage.melodies.getOrPut(user) { MelodyMessage.MelodyData(null, null, null) }

        // Type 0 drops the user's entry, and unlisted types change nothing, though a new user will
        // already have an empty entry added above.
        when (type) {
            1 -> melodyData.clay = slot
            2 -> melodyData.purple = slot
            0 -> MelodyMessage.melodies.remove(user)
            5 -> melodyData.pane = slot
        }
    }
}
