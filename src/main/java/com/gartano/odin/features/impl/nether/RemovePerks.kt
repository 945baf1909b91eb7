package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.StringSetting
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.noControlCodes

object RemovePerks : Module("Remove Perks", "Stops clicks on the Kuudra perks you never want to buy.") {
    private val perks by StringSetting("Perks", "Steady Hands, Bomberman", 256, "The perks to block, separated by commas.")

    init {
        on<GuiEvent.SlotClick>(RemovePerksClickHandler)
    }

    /** Whether the item [name] is one of the listed perks. */
    fun shouldRemove(name: String): Boolean {
        val plain = name.noControlCodes
        // Entries are trimmed and empty ones skipped, so "A, ,B" blocks A and B. A match is a
        // case-insensitive substring of the name without colour codes.
        return perks.split(",").map { it.trim() }.any { it.isNotEmpty() && plain.contains(it, ignoreCase = true) }
    }
}
