package com.gartano.odin.utils.ui.widget

import com.gartano.odin.events.ScreenEvent

internal val customGuiKeyPressHandler: ScreenEvent.KeyPress.() -> Unit = {
    if (CustomGUIImpl.dispatch(this) { it.keyPress }) cancel()
}
