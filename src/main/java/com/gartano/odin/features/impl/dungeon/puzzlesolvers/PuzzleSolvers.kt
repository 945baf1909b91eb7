package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.DropdownSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.utils.render.drawFilledBox
import com.gartano.odin.utils.render.drawWireFrameBox
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_238
import net.minecraft.class_2708
import net.minecraft.class_2885

/**
 * Solves the dungeon puzzles in the world: each solver reads its puzzle from the room's blocks, entities and chat when the
 * player is in it, and draws the solution.
 */
object PuzzleSolvers : Module("Puzzle Solvers", "Shows the solutions of the dungeon puzzles.") {
    /**
     * Private, so it is read from outside through isPuzzleCopyEnabled.
     */
    private val puzzleCopy by BooleanSetting("Puzzle Times", true, "Shows how long each puzzle took when it is solved or failed, to copy.")

    /**
     * A style setting's index into this list is the style number drawStyledBox takes: 0 outline, 1
     * filled, 2 both.
     */
    private val styles = listOf("Outline", "Filled", "Filled Outline")

    val blazeDropDown by DropdownSetting("Blaze")
    /**
     * Each solver toggle depends on its dropdown alone, and the settings under it depend on the
     * dropdown and the solver. Condition objects and lambdas are both passed.
     */
    val blazeSolver by BooleanSetting("Blaze Solver", true, "Shows the order to kill the blazes in.").withDependency { BlazeSolverCondition() }
    val blazeStyle by SelectorSetting("Blaze Style", "Outline", styles, "How the blazes are drawn.").withDependency(BlazeStyleCondition)
    val blazeFirstColor by ColorSetting("First Blaze", Color(0, 255, 0), true, "The colour of the blaze to kill next.").withDependency(BlazeFirstColorCheck)
    val blazeSecondColor by ColorSetting("Second Blaze", Color(255, 170, 0), true, "The colour of the blaze after it.").withDependency { BlazeSecondColorLambda() }
    val blazeAllColor by ColorSetting("Other Blazes", Color(255, 255, 255, 0.3f), true, "The colour of the other blazes.").withDependency(PuzzleSolversBlazeAllColor2)
    /**
     * Arguments are name, default, minimum, maximum and increment: from 1 to 10 lines, 1 by
     * default.
     */
    val blazeLineAmount by NumberSetting("Lines", 1, 1, 10, 1, "How many blazes ahead the line goes.").withDependency(BlazeLineAmount)
    val blazeLineNext by BooleanSetting("Line To Next", true, "Draws a line from blaze to blaze in order.").withDependency(BlazeLineNextCondition)
    val blazeLineWidth by NumberSetting("Line Width", 2f, 0.5f, 5f, 0.5f, "The width of the line.").withDependency(BlazeLineWidthCheck)
    val blazeSendComplete by BooleanSetting("Send Complete", false, "Tells the party when the blazes are done.").withDependency { PuzzleSolversBlazeSendComplete() }
    private val blazeReset by ActionSetting("Reset Blaze", "Forgets the blazes.", BlazeResetAction).withDependency(BlazeResetCondition)

    val beamsDropDown by DropdownSetting("Creeper Beams")
    /**
     * The one solver toggle whose dependency is an inline lambda reading the dropdown directly.
     */
    val beamsSolver by BooleanSetting("Beams Solver", true, "Shows the sea lanterns to join through the creeper.").withDependency { beamsDropDown }
    val beamStyle by SelectorSetting("Beams Style", "Filled Outline", styles, "How the lanterns are drawn.").withDependency(BeamStyleLambda)
    val beamsAlpha by NumberSetting("Beams Alpha", 0.7f, 0f, 1f, 0.05f, "How opaque the lanterns are drawn.").withDependency(BeamsAlphaCheck)
    val beamsTracer by BooleanSetting("Beams Lines", true, "Draws a line between the lanterns of a pair.").withDependency(PuzzleSolversBeamsTracer)
    /**
     * Needs both the solver and the dropdown, like the other solvers' settings.
     */
    private val beamsReset by ActionSetting("Reset Beams", "Finds the lanterns again.", BeamsResetAction).withDependency { beamsSolver && beamsDropDown }

    val boulderDropDown by DropdownSetting("Boulder")
    val boulderSolver by BooleanSetting("Boulder Solver", true, "Shows the boxes to push.").withDependency { BoulderSolverCondition() }
    val boulderStyle by SelectorSetting("Boulder Style", "Filled Outline", styles, "How the clicks are drawn.").withDependency(BoulderStyleCheck)
    val boulderColor by ColorSetting("Boulder Color", Color(0, 255, 0, 0.5f), true, "The colour of the clicks.").withDependency { BoulderColorLambda() }
    val showAllBoulderClicks by BooleanSetting("Show All Clicks", true, "Shows every click of the solution, not only the next.").withDependency(ShowAllBoulderClicksCheck)

    val iceFillDropDown by DropdownSetting("Ice Fill")
    val iceFillSolver by BooleanSetting("Ice Fill Solver", true, "Shows the way over every ice block.").withDependency(IceFillSolverDropDown)
    /**
     * Clearing the paths makes the next entry into Ice Fill solve it again.
     */
    private val iceFillReset by ActionSetting("Reset Ice Fill", "Finds the way again on entering the room.") { IceFillSolver.reset() }.withDependency(IceFillResetCheck)

    val mazeDropDown by DropdownSetting("Teleport Maze")
    val tpMaze by BooleanSetting("Teleport Maze Solver", true, "Shows the pads that lead to the end.").withDependency(TpMazeCondition)
    val mazeColorOne by ColorSetting("One Pad", Color(0, 255, 0, 0.5f), true, "The colour of the pad when only one can be right.").withDependency(MazeColorOneLambda)
    val mazeColorMultiple by ColorSetting("Several Pads", Color(255, 170, 0, 0.5f), true, "The colour of the pads when several can be right.").withDependency(MazeColorMultiple)
    val mazeColorVisited by ColorSetting("Visited Pad", Color(255, 0, 0, 0.5f), true, "The colour of the pads already taken.").withDependency(MazeColorVisited)
    val mazeShowTracer by BooleanSetting("Maze Tracer", true, "Draws a line to the pad when only one can be right.").withDependency(MazeShowTracer)
    val mazeTracerColor by ColorSetting("Maze Tracer Color", Color(0, 255, 0), true, "The colour of the line.").withDependency(MazeTracerColor)
    private val mazeReset by ActionSetting("Reset Teleport Maze", "Forgets the pads taken.", MazeReset).withDependency(MazeResetCondition)

    val waterDropDown by DropdownSetting("Water Board")
    val waterSolver by BooleanSetting("Water Solver", true, "Shows the levers to flip, in order.").withDependency(WaterSolverCondition)
    val optimizedSolutions by BooleanSetting("Optimized Solutions", false, "Uses the faster solutions.").withDependency(OptimizedSolutionsCheck)
    val showTracer by BooleanSetting("Water Tracer", true, "Draws lines to the next two levers.").withDependency(PuzzleSolversShowTracer)
    val tracerColorFirst by ColorSetting("First Lever", Color(0, 255, 0), true, "The colour of the line to the next lever.").withDependency(TracerColorFirstLambda)
    val tracerColorSecond by ColorSetting("Second Lever", Color(255, 170, 0), true, "The colour of the line to the lever after it.").withDependency(TracerColorSecondCondition)
    /**
     * The lambda calls WaterSolver.reset directly rather than going through an action object.
     */
    private val waterReset by ActionSetting("Reset Water", "Reads the board again.") { WaterSolver.reset() }.withDependency(WaterReset3)

    val quizDropdown by DropdownSetting("Quiz")
    val quizSolver by BooleanSetting("Quiz Solver", true, "Shows the right answer of each question.").withDependency(QuizSolverCondition)
    val quizColor by ColorSetting("Quiz Color", Color(0, 255, 0, 0.5f), true, "The colour of the right answer.").withDependency(PuzzleSolversQuizColor2)
    val quizDepth by BooleanSetting("Quiz Depth Check", false, "Hides the answer behind blocks.").withDependency(QuizDepthCheck)
    private val quizReset by ActionSetting("Reset Quiz", "Forgets the question.", QuizResetAction).withDependency(PuzzleSolversQuizReset3)

    val weirdosDropDown by DropdownSetting("Three Weirdos")
    val weirdosSolver by BooleanSetting("Weirdos Solver", true, "Shows the chest with the reward.").withDependency(WeirdosSolverDropDownCondition)
    val weirdosStyle by SelectorSetting("Weirdos Style", "Filled Outline", styles, "How the chests are drawn.").withDependency(WeirdosStyleCheck)
    val weirdosColor by ColorSetting("Weirdos Color", Color(0, 255, 0, 0.5f), true, "The colour of the right chest.").withDependency(WeirdosColorCondition)
    val weirdosWrongColor by ColorSetting("Weirdos Wrong Color", Color(255, 0, 0, 0.5f), true, "The colour of the wrong chests.").withDependency(WeirdosWrongColor)
    private val weirdosReset by ActionSetting("Reset Weirdos", "Forgets the chests.", WeirdosResetAction).withDependency(WeirdosResetCondition)

    /** A puzzle solved or failed, as the dungeon tells the party. */
    val puzzleRegex = Regex("^PUZZLE (?:SOLVED|FAIL)! (.+)$")

    /** One of the three weirdos speaking: its name and what it says. */
    val weirdosRegex = Regex("^\\[NPC] (\\w+): (.+)$")

    /** When each puzzle room of this dungeon was first entered, by room name. */
    val puzzleTimers = HashMap<String, PuzzleTimer>()

    /**
     * Starts at the time the timer is made, in milliseconds.
     */
    class PuzzleTimer(val startTime: Long = System.currentTimeMillis())

    init {
        on<RoomEnterEvent>(PuzzleSolversRoomEnterHandler)
        on<ChatPacketEvent>(PuzzleSolversChat)
        // The filter passes on only class_2885 packets, so the cast holds.
        on<PacketEvent.Send>(PuzzleSolversInteractBlockFilter { packet, event -> PuzzleSolversOnSend(packet as class_2885, event) })
        onReceive<class_2708>(PuzzleSolversReceiveHandler)
        on<BlockUpdateEvent>(BlockUpdateHandler)
        on<TickEvent.Server>(PuzzleSolversTickHandler)
        on<TickEvent.End> { PuzzleSolversTick() }
        on<WorldEvent.Load> {
            PuzzleSolversOnLoad(this)
            // Timers live for one world, so a new dungeon starts without any.
            puzzleTimers.clear()
        }
        on<RenderEvent.Extract> { if (DungeonUtils.inClear) solvers.forEach { it.onRenderWorld(this) } }
    }

    fun isPuzzleCopyEnabled(): Boolean = puzzleCopy

    /** The box in one of the [styles]: its edges, its faces, or both. */
    fun drawStyledBox(event: RenderEvent.Extract, box: class_238, color: Color, style: Int, depth: Boolean = true) = with(event) {
        // Any style other than 0 or 1 draws both edges and faces.
        when (style) {
            0 -> drawWireFrameBox(box, color, depth = depth)
            1 -> drawFilledBox(box, color, depth)
            else -> drawBox(box, color, depth)
        }
    }
}
