package com.gartano.odin.utils

import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.core.on

/**
 * Runs tasks a number of client ticks from now.
 */
object TickScheduler {
    private class Task(var ticksLeft: Int, val block: () -> Unit)

    private val tasks = ArrayList<Task>()

    fun init() {
        on<TickEvent.End> {
            // Every task is counted down once per tick, so a delay of 0 or 1 runs at the next tick
            // end.
            val due = tasks.filter { --it.ticksLeft <= 0 }
            tasks.removeAll(due.toSet())
            // The blocks run after the removal, so a block that schedules a task adds it for later
            // ticks.
            due.forEach { it.block() }
        }
    }

    fun add(delay: Int, block: () -> Unit) {
        tasks.add(Task(delay, block))
    }
}

/** Runs [block] after [delay] client ticks. */
fun scheduleTask(delay: Int, block: () -> Unit) = TickScheduler.add(delay, block)
