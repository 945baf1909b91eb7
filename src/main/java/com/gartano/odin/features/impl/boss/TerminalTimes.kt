package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.PersonalBest
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils

/**
 * Times each solved terminal from the opening of its window and keeps the best time of each terminal type (solves in the
 * terminal simulator go to [TerminalSimulator]'s).
 */
object TerminalTimes : Module("Terminal Times", "Records how fast you solve each terminal and keeps your best times.") {
    val personalBest = PersonalBest(this, "Terminal PBs")
    val shouldSend by BooleanSetting("Send Message", true, "Shows your time in chat when you solve a terminal.")
    private val reset by ActionSetting("Reset PBs", "Forgets your best terminal times.", TerminalTimesReset)

    /** Server time spent in the open terminal, in milliseconds. */
    var elapsedTime = 0L

    init {
        on<TerminalEvent.Solve>(TerminalTimesSolveHandler)
        on<TickEvent.Server>(TerminalTimesTickHandler)
        on<WorldEvent.Load>(TerminalTimesLoad)
        // Every newly opened terminal starts its elapsed time from zero.
        on<TerminalEvent.Open> { elapsedTime = 0L }
    }

    /**
     * True whenever a handler exists, whether or not it is solved.
     */
    fun isInTerminal(): Boolean = TerminalUtils.currentHandler != null

    /**
     * False when no terminal is open.
     */
    fun isComplete(): Boolean = TerminalUtils.currentHandler?.isDone() == true
}
