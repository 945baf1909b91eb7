package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import net.minecraft.class_2338

/**
 * Floor 7's arrow align device: a five by five wall of item frames whose arrows are turned into a path. Shows on each frame how
 * many more clicks it needs.
 */
object ArrowAlign : Module("Arrow Align", "Shows how many clicks each frame of the Floor 7 arrow align device needs.") {
    val blockWrong by BooleanSetting("Block Wrong Clicks", false, "Blocks clicks on frames that need none.")
    private val invertSneak by BooleanSetting("Invert Sneak", false, "Blocks wrong clicks only while sneaking.").withDependency(ArrowAlignInvertKey)
    private val blockExtra by BooleanSetting("Block Extra Clicks", true, "Also blocks clicks past the ones a frame needs.").withDependency(ArrowAlignPreventKey)

    /** The clicks each frame still needs, by its index in the wall (row by row from the top). */
    val arrowClicks = HashMap<Int, Int>()

    init {
        // Labels are drawn by ArrowAlignExtract from arrowClicks. With posOf, index 0 is the frame
        // at (-2, 124, 79) and index 6 is the one at (-2, 123, 78).
        on<RenderEvent.Extract>(ArrowAlignExtract)
    }

    /** The frame at [index]: the wall stands at x -2, from y 124 down and from z 79 down. */
    fun posOf(index: Int): class_2338 = class_2338(-2, 124 - index / 5, 79 - index % 5)
}
