package com.gartano.odin.features.impl.boss

/**
 * Reads clickSounds on every call, so toggling the setting applies immediately.
 */
internal val ClickSoundSettings: () -> Boolean = { TerminalSounds.clickSounds }
