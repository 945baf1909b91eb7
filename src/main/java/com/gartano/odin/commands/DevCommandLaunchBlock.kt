package com.gartano.odin.commands

import kotlinx.coroutines.CoroutineScope

// What the dev refresh branch launches: sends the player size again.
internal fun devCommandLaunchBlock(): suspend CoroutineScope.() -> Unit = { refreshPlayerSize() }
