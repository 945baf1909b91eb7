/*
 * Suspending module-internal entry point that delegates straight to PlayerSize.refresh.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.impl.render.PlayerSize

internal suspend fun refreshPlayerSize() {
    PlayerSize.refresh()
}
