package com.gartano.odin.utils.ui.animations

/**
 * Moves a number from a start to an end value evenly over [duration] milliseconds after [start].
 */
class LinearAnimation<T : Number>(private val duration: Long) {
    private var startTime = 0L

    /**
     * Before start() startTime is 0, so percent is 1 and nothing animates. 250 ms into a 1000 ms
     * animation gives 0.25.
     */
    val percent: Float get() = ((System.currentTimeMillis() - startTime).toFloat() / duration).coerceIn(0f, 1f)

    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun isAnimating(): Boolean = percent < 1f

    @Suppress("UNCHECKED_CAST")
    fun get(start: T, end: T, reverse: Boolean = false): T {
        val from = if (reverse) end.toFloat() else start.toFloat()
        val to = if (reverse) start.toFloat() else end.toFloat()
        val current = from + (to - from) * percent
        // The result type follows start alone, and Int truncates: 0 to 10 at 0.25 gives 2.
        return when (start) {
            is Int -> current.toInt()
            is Long -> current.toLong()
            is Double -> current.toDouble()
            else -> current
        } as T
    }
}
