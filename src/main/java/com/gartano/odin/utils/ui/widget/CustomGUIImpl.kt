package com.gartano.odin.utils.ui.widget

import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.events.core.on

/**
 * Hands screen input to the handlers of the custom GUIs in [handlerSets]: an event that one of them handles (returns true for)
 * reaches the screen no further.
 */
object CustomGUIImpl {
    /** A custom GUI's input handlers, asked only while [isActive] returns true. */
    class HandlerSet(
        val mouseClickHandlers: (ScreenEvent.MouseClick) -> Any?,
        val onMouseRelease: ((ScreenEvent.MouseRelease) -> Any)? = null,
        val keyPress: ((ScreenEvent.KeyPress) -> Any?)? = null,
        val isActive: () -> Boolean? = `CustomGUIImpl$HandlerSet$1`,
    )

    val handlerSets = ArrayList<HandlerSet>()

    fun init() {
        on<ScreenEvent.MouseClick>(MouseClickHandler)
        on<ScreenEvent.MouseRelease>(MouseReleaseHandler)
        on<ScreenEvent.KeyPress>(customGuiKeyPressHandler)
    }

    /** Gives the event to the handler that [selector] picks from each active set, until one handles it; true when one did. */
    fun <E> dispatch(event: E, selector: (HandlerSet) -> ((E) -> Any?)?): Boolean =
        handlerSets.any { it.isActive() == true && selector(it)?.invoke(event) == true }
}

internal val customGuiKeyPressHandler: ScreenEvent.KeyPress.() -> Unit = {
    if (CustomGUIImpl.dispatch(this) { it.keyPress }) cancel()
}
