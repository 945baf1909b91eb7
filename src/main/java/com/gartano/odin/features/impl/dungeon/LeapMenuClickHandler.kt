/*
 * Routes a mouse click on an open leap screen to LeapMenu's quadrant trigger, unless leaping fires
 * on release.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ScreenEvent

object LeapMenuClickHandler : (ScreenEvent.MouseClick) -> Boolean {
    override fun invoke(event: ScreenEvent.MouseClick): Boolean {
        val screen = LeapMenu.currentLeapScreen() ?: return false
        // Clicks are ignored when the leap is triggered on release
        if (LeapMenu.onRelease) return true

        LeapMenu.triggerMouseQuadrant(
            screen,
            event.click.comp_4798().toInt(),
            event.click.comp_4799().toInt(),
        )
        // Returns true whenever a leap screen is open, and false only when none is.
        return true
    }
}
