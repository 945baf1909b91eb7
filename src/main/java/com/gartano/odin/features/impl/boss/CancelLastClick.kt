package com.gartano.odin.features.impl.boss

/**
 * Evaluated on each call, so it tracks both settings; true only when both are enabled.
 */
internal val CancelLastClick: () -> Boolean = { TerminalSounds.clickSounds && TerminalSounds.completeSounds }
