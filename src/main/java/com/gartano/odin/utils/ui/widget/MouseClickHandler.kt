/*
 * Routes screen mouse clicks through CustomGUIImpl's mouse-click handlers.
 */
package com.gartano.odin.utils.ui.widget

import com.gartano.odin.events.ScreenEvent

internal object MouseClickHandler : (ScreenEvent.MouseClick) -> Unit {
    override fun invoke(click: ScreenEvent.MouseClick) {
        // The click event is cancelled only when dispatch returns true.
        if (CustomGUIImpl.dispatch(click, HandlerSetSelector)) click.cancel()
    }
}
