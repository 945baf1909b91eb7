package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.HudElement

/** The drawing of the first HUD element drawn by a [T]. */
inline fun <reified T> List<HudElement>.getElement(): T? = firstNotNullOfOrNull { it.render as? T }
