/*
 * Renames a waypoint pack file on disk, first checking that the new name is valid, the old file
 * exists and no file has the new name, and reports each outcome with modMessage.
 */
package com.gartano.odin.config

import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal fun renamePackFile(oldName: String, newName: String): Boolean {
    if (!WaypointPackFileUtils.isValidPackName(newName)) {
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("")); return false
    }
    if (!WaypointPackFileUtils.packFile(oldName).exists()) {
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + oldName + u3bau3c0u3b2u3b4u3b3.ξτ("")); return false
    }
    // Rejecting an existing target means this rename never replaces another pack.
    if (WaypointPackFileUtils.packFile(newName).exists()) {
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + newName + u3bau3c0u3b2u3b4u3b3.ξτ("")); return false
    }
    return runCatching {
        // renameTo signals failure only by returning false, so check turns that into an exception
        // handled below.
        check(WaypointPackFileUtils.packFile(oldName).renameTo(WaypointPackFileUtils.packFile(newName))) {
            u3bau3c0u3b2u3b4u3b3.ξτ("") + WaypointPackFileUtils.packFile(oldName).path
        }
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + oldName + u3bau3c0u3b2u3b4u3b3.ξτ("") + newName + u3bau3c0u3b2u3b4u3b3.ξτ(""))
        true
    }.getOrElse {
        // Any exception, including a failed rename, prints its trace and returns false.
        it.printStackTrace()
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        false
    }
}
