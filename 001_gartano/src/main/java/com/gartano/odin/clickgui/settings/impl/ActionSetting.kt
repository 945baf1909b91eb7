package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting

/**
 * A button in the settings list that runs [value] when clicked.
 */
class ActionSetting(name: String, desc: String = "", override val default: () -> Unit) : RenderableSetting<() -> Unit>(name, desc) {
    override var value: () -> Unit = default
}
