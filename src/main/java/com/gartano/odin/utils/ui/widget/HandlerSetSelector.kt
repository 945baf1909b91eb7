/*
 * Picks a handler set's mouse-click handler, so CustomGUIImpl.dispatch can be given it as a
 * selector.
 */
package com.gartano.odin.utils.ui.widget

import com.gartano.odin.events.ScreenEvent

internal object HandlerSetSelector : (CustomGUIImpl.HandlerSet) -> (ScreenEvent.MouseClick) -> Any? {
    override fun invoke(handlerSet: CustomGUIImpl.HandlerSet): (ScreenEvent.MouseClick) -> Any? =
        handlerSet.mouseClickHandlers
}
