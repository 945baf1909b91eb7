package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.events.core.onReceive
import com.gartano.odin.events.core.onSend
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import net.minecraft.class_2813

/**
 * Tracks the open terminal: opened by its window's title, refreshed by slot updates and clicks, cleared when its window
 * closes, solved when the chat says the player completed it.
 */
object TerminalUtils {
    /**
     * The window-open handler sets this; clear() sets it back to null and posts Close.
     */
    var currentHandler: TerminalHandler? = null

    /** When the player last clicked in a terminal. */
    var lastActionTime = 0L

    /**
     * Each listener below only forwards to this object, so all terminal state changes pass through
     * here.
     */
    fun init() {
        onReceive(TerminalUtilsWindowOpenHandler)
        onReceive(TerminalUtilsWindowCloseReceiveHandler)
        onSend(TerminalUtilsWindowCloseSendHandler)
        onSend<class_2813> { TerminalUtilsWindowClickSendHandler(this, it) }
        on(SlotUpdateHandler)
        on(TerminalUtilsSlotClick)
        on(TerminalUtilsSolveChatHandler)
        on(TerminalSlotSync)
        on<TerminalEvent.Solve> { handler.solve() }
    }

    /** A new terminal starts with no click made on it. */
    fun handleOpen(handler: TerminalHandler) {
        lastActionTime = 0L
    }

    /** Another window opened before the terminal got far: it is dropped. */
    fun pauseClearHandler() = clear()

    /** The server closed the terminal's window. */
    fun handleReceive() = clear()

    /** The player closed the terminal's window. */
    fun handleSend() = clear()

    /** A click on [handler]'s window was sent: it is to be read again, and with [updateWindowTitle] it takes the open window's title again. */
    fun updateHandler(handler: TerminalHandler, updateWindowTitle: Boolean) {
        handler.needsUpdate = true
        // With no screen open the old window name is kept.
        if (updateWindowTitle) mc.field_1755?.let { handler.windowName = it.method_25440().string }
    }

    private fun clear() {
        // With no terminal open nothing is posted, so a second close in a row posts no second
        // Close event.
        val handler = currentHandler ?: return
        // Nulled before posting, so Close listeners already see no open terminal.
        currentHandler = null
        TerminalEvent.Close(handler).postAndCatch()
    }
}
