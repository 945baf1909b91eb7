/*
 * Handles a mouse release on the open leap screen, firing LeapMenu's quadrant trigger when
 * release-triggering is enabled.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ScreenEvent

internal fun LeapMenuReleaseHandler(release: ScreenEvent.MouseRelease): Boolean {
                // With no leap screen open, return false so the release is left unclaimed.
                val chest = LeapMenu.currentLeapScreen() ?: return false
                // The release is still claimed when onRelease is off, but nothing is triggered.
                if (!LeapMenu.onRelease) return true
                LeapMenu.triggerMouseQuadrant(chest, release.click.comp_4798().toInt(), release.click.comp_4799().toInt())
                return true
            
}
