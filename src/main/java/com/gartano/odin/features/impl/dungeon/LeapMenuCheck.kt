/*
 * Exposes a no-argument Boolean check that is true while LeapMenu reports a current leap screen.
 */
package com.gartano.odin.features.impl.dungeon

internal object LeapMenuCheck : () -> Boolean {
    override fun invoke() = LeapMenu.currentLeapScreen() != null
}
