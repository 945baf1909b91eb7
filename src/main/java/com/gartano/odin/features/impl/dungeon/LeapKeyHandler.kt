/*
 * Turns a key pressed on a screen into a leap. It picks one of two key lists using
 * LeapMenu.keybindType, then turns the pressed key into a teammate index, either by its place in
 * the list or through a dungeon class. It passes the chosen name and the open leap screen to
 * LeapMenu.leapTo. Each early stop returns false, and true is returned once it has acted.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.skyblock.dungeon.DungeonClass
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object LeapKeyHandler : (ScreenEvent.KeyPress) -> Any? {

    override fun invoke(press: ScreenEvent.KeyPress): Any? {
        if (DungeonUtils.leapTeammates.isEmpty()) return false

        val leapKeys = if (LeapMenu.keybindType == 0) {
            listOf(LeapMenu.leapKey1, LeapMenu.leapKey2, LeapMenu.leapKey3, LeapMenu.leapKey4)
        } else {
            listOf(LeapMenu.leapKey5, LeapMenu.leapKey6, LeapMenu.leapKey7, LeapMenu.leapKey8, LeapMenu.leapKey9)
        }

        // Unbound keys leave here, before currentLeapScreen is looked up.
        if (leapKeys.none { it.method_1444() == press.input.comp_4795() }) return false

        val chestScreen = LeapMenu.currentLeapScreen() ?: return false

        // With type 0 the key's place in the list is the teammate's index, so the second key picks
        // leapTeammates[1].
        val playerIndex = if (LeapMenu.keybindType == 0) {
            leapKeys.indexOfFirst { it.method_1444() == press.input.comp_4795() }
        } else {
            // The pressed key selects a dungeon class, then the teammate playing that class
            val dungeonClass = DungeonClass.entries.find { it.ordinal == leapKeys.indexOfFirst { key -> key.method_1444() == press.input.comp_4795() } }
                ?: return false
            DungeonUtils.leapTeammates.indexOfFirst { it.clazz == dungeonClass }
        }

        if (playerIndex < 0) return false

        // getOrNull covers a teammate list shorter than the four keys.
        val playerToLeap = DungeonUtils.leapTeammates.getOrNull(playerIndex) ?: return false

        if (playerToLeap == DungeonUtils.currentDungeonPlayer) return false

        // A dead target is not leapt to, but the press still returns true.
        if (playerToLeap.isDead) {
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return true
        }

        LeapMenu.leapTo(playerToLeap.name, chestScreen)
        return true
    }

}
