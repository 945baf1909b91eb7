/*
 * Draws boss-phase progress from InactiveWaypoints as four text lines (levers, terminals, device,
 * gate), each with a prefix chosen by its state, and returns the block's width and height. Example
 * mode draws it even outside the boss.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

object InactiveWaypointsHud {
    operator fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        // Outside the boss and not in example mode, nothing is drawn and the size is (0, 0).
        if (DungeonUtils.inBoss || example) {
            val yOffset = 0
            val leversColor = if (InactiveWaypoints.leversDone == 2) u3bau3c0u3b2u3b4u3b3.ξτ("") else u3bau3c0u3b2u3b4u3b3.ξτ("")
            // Only the first line's width is kept, and lines sit 9 pixels apart.
            val width = hud.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ("") + leversColor + InactiveWaypoints.leversDone + u3bau3c0u3b2u3b4u3b3.ξτ(""), 0, yOffset, Colors.WHITE).first
            // The first text is picked only on an exact match: section 3 with 4 done picks it, but
            // 5 done in section 3 falls back to the second.
            val terminalsColor = if (InactiveWaypoints.section == 2 && InactiveWaypoints.terminalsDone == 5 || InactiveWaypoints.section != 2 && InactiveWaypoints.terminalsDone == 4) u3bau3c0u3b2u3b4u3b3.ξτ("") else u3bau3c0u3b2u3b4u3b3.ξτ("")
            // Section 2 needs five terminals, every other section four
            val terminalsNeeded = if (InactiveWaypoints.section == 2) 5 else 4
            hud.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ("") + terminalsColor + InactiveWaypoints.terminalsDone + u3bau3c0u3b2u3b4u3b3.ξτ("") + terminalsNeeded, 0, yOffset + 9, Colors.WHITE)
            val deviceColor = if (InactiveWaypoints.deviceDone) u3bau3c0u3b2u3b4u3b3.ξτ("") else u3bau3c0u3b2u3b4u3b3.ξτ("")
            hud.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ("") + deviceColor, 0, yOffset + 18, Colors.WHITE)
            val gateColor = if (InactiveWaypoints.gateBlown) u3bau3c0u3b2u3b4u3b3.ξτ("") else u3bau3c0u3b2u3b4u3b3.ξτ("")
            hud.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ("") + gateColor, 0, yOffset + 27, Colors.WHITE)
            // A height of 36 covers four lines of 9 pixels.
            return Pair(width, 36)
        }
        return Pair(0, 0)
    }
}
