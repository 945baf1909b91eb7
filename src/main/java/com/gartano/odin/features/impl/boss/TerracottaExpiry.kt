/*
 * Subtracts one tick from a terracotta's time left and returns true once it reaches zero or below.
 */
package com.gartano.odin.features.impl.boss

internal object TerracottaExpiry : (TerracottaTimer.Terracotta) -> Boolean {
    override fun invoke(terracotta: TerracottaTimer.Terracotta): Boolean {
        // One server tick is 0.05 seconds
        terracotta.timeLeft -= 0.05f

        return terracotta.timeLeft <= 0f
    }
}
