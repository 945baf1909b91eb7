/*
 * Supplies the current BlessingDisplay.time as a no-argument Boolean function, reading it fresh on
 * each call.
 */
package com.gartano.odin.features.impl.dungeon

object BlessingTime : () -> Boolean {
    override fun invoke(): Boolean {
                return BlessingDisplay.time
            }
}
