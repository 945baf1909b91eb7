package com.gartano.odin.events

import com.gartano.odin.events.core.Event
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler

/**
 * Base of the terminal events; each one carries the handler of the terminal window it concerns.
 */
abstract class TerminalEvent(val handler: TerminalHandler) : Event() {
    /** A terminal's window was opened. */
    class Open(handler: TerminalHandler) : TerminalEvent(handler)

    /** The terminal's window was closed, by the player or by the server. */
    class Close(handler: TerminalHandler) : TerminalEvent(handler)

    /** The player solved the terminal. */
    class Solve(handler: TerminalHandler) : TerminalEvent(handler)
}
