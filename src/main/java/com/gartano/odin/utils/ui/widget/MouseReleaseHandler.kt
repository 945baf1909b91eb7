/*
 * Forwards mouse-release screen events to the custom GUI dispatcher and cancels each one the
 * dispatcher reports as handled.
 */
package com.gartano.odin.utils.ui.widget

import com.gartano.odin.events.ScreenEvent

internal object MouseReleaseHandler : (ScreenEvent.MouseRelease) -> Unit {
    /**
     * Tells the dispatcher which callback to read from each handler set; a null result means that
     * set has no release handler.
     */
    private object Selector : (CustomGUIImpl.HandlerSet) -> ((ScreenEvent.MouseRelease) -> Any)? {
        override fun invoke(handlerSet: CustomGUIImpl.HandlerSet): ((ScreenEvent.MouseRelease) -> Any)? = handlerSet.onMouseRelease
    }

    override fun invoke(event: ScreenEvent.MouseRelease) {
        // Consume the release once a registered handler has taken it
        if (CustomGUIImpl.dispatch(event, Selector)) {
            event.cancel()
        }
    }
}
