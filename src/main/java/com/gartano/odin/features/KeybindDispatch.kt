package com.gartano.odin.features

import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.events.InputEvent

/**
 * Handles an input event by running the press callback of every setting in
 * [ModuleManager.keybindSettings] whose key code matches the pressed key.
 */
internal object KeybindDispatch : (InputEvent) -> Unit {
    override fun invoke(event: InputEvent) {
        val key = event.key.method_1444()
        ModuleManager.keybindSettings.forEach { setting -> if (setting.value.method_1444() == key) setting.onPress?.invoke() }
    }
}
