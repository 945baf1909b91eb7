package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.JsonResourceLoader
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_2338
import net.minecraft.class_238

/**
 * The quiz: the statue asks a question and lists three answers, ⓐ ⓑ ⓒ, each with its block in the room. The right answers of
 * each question come from the answers file; the block of the right one is shown until the question is answered.
 */
object QuizSolver : PuzzleSolver {
    /**
     * Loaded on first use; a missing or unreadable file leaves an empty map, so no question is
     * recognised.
     */
    private val answers: Map<String, List<String>> by lazy {
        runCatching {
            QuizSolver::class.java.getResourceAsStream("/assets/odin/puzzles/quizAnswers.json")!!.reader().use {
                JsonResourceLoader.defaultGson.fromJson<Map<String, List<String>>>(it, QuizSolverTypeToken().type)
            }
        }.getOrDefault(emptyMap())
    }

    // The blocks of answers ⓐ, ⓑ and ⓒ, counted in the room
    private val answerPositions = listOf(class_2338(20, 70, 6), class_2338(15, 70, 9), class_2338(10, 70, 6))

    private var answerBlocks = listOf<class_2338>()
    private var questionAnswers = listOf<String>()
    private var rightAnswer: class_2338? = null

    fun onRoomEnter(event: RoomEnterEvent) {
        val room = event.room?.takeIf { it.data.name == "Quiz" } ?: return
        // The room-relative positions are turned into this room's world positions.
        answerBlocks = answerPositions.map { DungeonUtils.getRealCoords(room, it) }
    }

    fun onMessage(message: String) {
        val line = message.trim()
        // The statue announcing an answered question ends it and clears the shown block.
        if (line.startsWith("[STATUE] Oruo the Omniscient:") && "answered Question #" in line) return reset()
        answers[line]?.let {
            questionAnswers = it
            rightAnswer = null
            return
        }
        // The first character is the option letter, and its index 0, 1 or 2 picks the block; an
        // empty line stops here.
        val option = "ⓐⓑⓒ".indexOf(line.firstOrNull() ?: return)
        // The text after the letter must be one of this question's right answers.
        if (option != -1 && line.drop(1).trim() in questionAnswers) rightAnswer = answerBlocks.getOrNull(option)
    }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.quizSolver) return
        rightAnswer?.let { event.drawBox(class_238(it), PuzzleSolvers.quizColor, PuzzleSolvers.quizDepth) }
    }

    override fun reset() {
        questionAnswers = emptyList()
        rightAnswer = null
    }
}
