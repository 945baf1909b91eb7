package com.gartano.odin.commands

import com.gartano.odin.features.impl.render.PlayerSize

internal suspend fun devCommandAction() {
    val refreshed = PlayerSize.refresh()
    consume(refreshed)
}
