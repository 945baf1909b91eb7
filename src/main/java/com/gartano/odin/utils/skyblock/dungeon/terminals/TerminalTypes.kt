package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler

/**
 * The Floor 7 terminals, told apart by the title of their window ([regex]), with the number of slots of that window.
 */
enum class TerminalTypes(val title: String, val displayName: String, val slotCount: Int, val regex: Regex) {
    /**
     * Titles must match whole. STARTS_WITH and SELECT accept their letters or item words as part
     * of the title.
     */
    PANES("Correct all the panes!", "Panes", 45, Regex("^Correct all the panes!$")),
    RUBIX("Change all to same color!", "Rubix", 45, Regex("^Change all to same color!$")),
    NUMBERS("Click in order!", "Numbers", 36, Regex("^Click in order!$")),
    STARTS_WITH("What starts with:", "Starts With", 45, Regex("^What starts with: '\\w+'\\?$")),
    SELECT("Select all the", "Select", 54, Regex("^Select all the [\\w ]+ items!$")),
    MELODY("Click the button on time!", "Melody", 54, Regex("^Click the button on time!$"));

    /**
     * Every type gets the same handler class with the window title, and as written this never
     * returns null.
     */
    fun createHandler(windowName: String): TerminalHandler? = TerminalHandler(this, windowName)
}
