package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.noControlCodes
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_238

/**
 * The three weirdos: each stands by a chest and says one thing. The weirdo whose chest holds the reward says one of the
 * [rightAnswers]; the chests of the others are wrong.
 */
object WeirdosSolver : PuzzleSolver {
    private val rightAnswers = listOf(
        "The reward is not in my chest!",
        "At least one of them is lying, and the reward is not in",
        "My chest doesn't have the reward. We are all telling the truth",
        "My chest has the reward and I'm telling the truth",
        "The reward isn't in any of our chests",
        "Both of them are telling the truth.",
    )

    /**
     * Only one right chest is kept; a later right answer replaces it.
     */
    private var rightChest: class_2338? = null
    private val wrongChests = HashSet<class_2338>()

    fun onChat(npc: String, message: String) {
        // Messages outside the Three Weirdos room are ignored.
        if (ScanUtils.currentRoom?.data?.name != "Three Weirdos") return
        val world = mc.field_1687 ?: return
        // The speaker is matched by name with colour codes removed; an unknown speaker is ignored.
        val weirdo = world.method_18112().find { it.method_5477().string.noControlCodes == npc }?.method_24515() ?: return
        // The chest is next to the weirdo, at its feet or under its name tag
        val chest = (-1..1).flatMap { dx -> (-2..0).flatMap { dy -> (-1..1).map { dz -> class_2338(weirdo.method_10263() + dx, weirdo.method_10264() + dy, weirdo.method_10260() + dz) } } }
            .find { world.method_8320(it).method_26204() == class_2246.field_10034 } ?: return
        // A weirdo saying one of the right lines marks its chest right; any other line marks it
        // wrong.
        if (rightAnswers.any { message.startsWith(it) }) rightChest = chest else wrongChests.add(chest)
    }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.weirdosSolver) return
        rightChest?.let { PuzzleSolvers.drawStyledBox(event, class_238(it), PuzzleSolvers.weirdosColor, PuzzleSolvers.weirdosStyle) }
        wrongChests.forEach { PuzzleSolvers.drawStyledBox(event, class_238(it), PuzzleSolvers.weirdosWrongColor, PuzzleSolvers.weirdosStyle) }
    }

    override fun reset() {
        rightChest = null
        wrongChests.clear()
    }
}
