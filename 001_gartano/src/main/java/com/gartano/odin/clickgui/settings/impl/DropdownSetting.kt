package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting

/**
 * A heading in the settings list that opens and closes; the settings under it depend on its value.
 */
class DropdownSetting(name: String, override val default: Boolean = false) : RenderableSetting<Boolean>(name, "") {
    override var value: Boolean = default
}
