package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.DropdownSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.features.Module
import com.gartano.odin.features.impl.boss.termGUI.MelodyGui
import com.gartano.odin.features.impl.boss.termGUI.TermGui
import com.gartano.odin.features.impl.boss.termGUI.simpleTermGui
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.noControlCodes
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2813
import net.minecraft.class_465
import net.minecraft.class_9334

/**
 * Shows the solution of the open Floor 7 terminal: over its window (render types 0 and 1, type 0 on a filled background) or in a
 * window of its own drawn by [TermGui] (type 2).
 */
object TerminalSolver : Module("Terminal Solver", "Shows the solution of the Floor 7 terminals.") {
    /**
     * The value is the option's index: 0 Normal, 1 Transparent, 2 Custom GUI. Other code compares
     * against these numbers, so keep the list order.
     */
    val renderType by SelectorSetting("Render Type", "Normal", listOf("Normal", "Transparent", "Custom GUI"), "How the solution is drawn: over a filled window, over the items, or in a window of its own.")
    /**
     * guiScale returns this value in place of the game's scale while a terminal is open.
     */
    val normalTermSize by NumberSetting("Terminal Size", 3, 1, 5, 1, "The GUI scale of terminal windows.").withDependency(TerminalSolverNormalTermSize)
    val customTermSize by NumberSetting("Custom Size", 1.5f, 0.5f, 3f, 0.1f, "The size of the custom window.").withDependency(TerminalSolverCustomTermSize)
    val roundness by NumberSetting("Roundness", 3f, 0f, 8f, 1f, "How round the custom window's slots are.").withDependency(TerminalSolverRoundness)
    val gap by NumberSetting("Gap", 2f, 0f, 8f, 1f, "The space between the custom window's slots.").withDependency(GapLambda)

    val showColors by DropdownSetting("Colors")
    val backgroundColor by ColorSetting("Background Color", Color(0, 0, 0, 0.6f), true, "The colour behind the solution.").withDependency(TerminalSolverBackgroundColor)
    val panesColor by ColorSetting("Panes Color", Color(0, 170, 170), true, "The panes to click.").withDependency(TerminalSolverPanesColor)
    val rubixColor1 by ColorSetting("Rubix Color 1", Color(0, 170, 170), true, "A pane one left click from done.").withDependency { showColors }
    val rubixColor2 by ColorSetting("Rubix Color 2", Color(0, 100, 100), true, "A pane two left clicks from done.").withDependency { showColors }
    val oppositeRubixColor1 by ColorSetting("Opposite Rubix Color 1", Color(170, 85, 0), true, "A pane one right click from done.").withDependency(TerminalSolverOppositeRubixColor1)
    val oppositeRubixColor2 by ColorSetting("Opposite Rubix Color 2", Color(210, 85, 0), true, "A pane two right clicks from done.").withDependency(TerminalSolverOppositeRubixColor2)
    val orderColor by ColorSetting("Order Color 1", Color(0, 170, 170), true, "The number to click now.").withDependency(TerminalSolverOrderColorCondition)
    val orderColor2 by ColorSetting("Order Color 2", Color(0, 100, 100), true, "The number after it.").withDependency(`TerminalSolver$orderColor2$2`.INSTANCE)
    val orderColor3 by ColorSetting("Order Color 3", Color(0, 65, 65), true, "The number after that.").withDependency(`TerminalSolver$orderColor3$2`.INSTANCE)
    val startsWithColor by ColorSetting("Starts With Color", Color(0, 170, 170), true, "The items to click.").withDependency(StartsWithColorLambda)
    val selectColor by ColorSetting("Select Color", Color(0, 170, 170), true, "The items to click.").withDependency(TerminalSolverSelectColor)
    val melodyColumColor by ColorSetting("Melody Column Color", Color(170, 0, 170), true, "The column to stop in.").withDependency(MelodyColumColor)
    val melodyPointerColor by ColorSetting("Melody Pointer Color", Color(0, 170, 0), true, "The moving pane and the button to click.").withDependency(MelodyPointerColor)
    val melodyBackgroundColor by ColorSetting("Melody Background Color", Color(40, 40, 40), true, "The other melody slots in the custom window.")
        .withDependency { `TerminalSolver$melodyBackgroundColor$2`() == true }

    val solverSettings by DropdownSetting("Solver Settings")
    val debug by BooleanSetting("Debug", false, "Shows the open terminal's state beside its window.").withDependency(TerminalSolverDebug)
    val showNumbers by BooleanSetting("Show Numbers", true, "Writes the numbers and the rubix clicks on their slots.").withDependency(TerminalSolverShowNumbers)
    val hideClicked by BooleanSetting("Hide Clicked", true, "Hides a clicked slot until the server answers.").withDependency { `TerminalSolver$hideClicked$2`() == true }
    val terminalReloadThreshold by NumberSetting("Reload Threshold", 600L, 200L, 2000L, 50L, "How long a clicked slot stays hidden without an answer.", "ms")
        .withDependency(TerminalSolverTerminalReloadThreshold)
    val cancelMelodySolver by BooleanSetting("Cancel Melody Solver", false, "Shows no solution for melody.").withDependency(CancelMelodySolverLambda())
    val cancelToolTip by BooleanSetting("Cancel Tooltips", true, "Hides item tooltips in terminals.").withDependency(CancelToolTipLambda())
    val autoSolve by BooleanSetting("Middle Click", false, "Sends your left clicks on a terminal as middle clicks.").withDependency(MiddleClickGuiCheck)
    val delay by NumberSetting("First Click Protection", 350L, 0L, 1000L, 10L, "Ignores clicks this soon after the terminal changed.", "ms").withDependency(FirstClickProtLambda)
    val strict by BooleanSetting("Block Wrong Clicks", false, "Ignores clicks on slots that are not in the solution.").withDependency { solverSettings }
    val shiftClick by BooleanSetting("Shift Click", false, "Sends middle clicks as shift clicks.").withDependency { solverSettings && autoSolve }
    val clickMissing by BooleanSetting("Click Missing", false, "A click beside the solution clicks its next slot.").withDependency { solverSettings }

    /** Clicked slots of the open terminal that the server has not answered yet, with when they were clicked. */
    private val clicked = HashMap<Int, Long>()

    /**
     * A left click moves a pane one place forward in this list and wraps at the end. Steps are
     * counted mod 5, so the list must keep exactly these five items.
     */
    private val rubixOrder = listOf(class_1802.field_8879, class_1802.field_8761, class_1802.field_8077, class_1802.field_8656, class_1802.field_8628)

    /**
     * Every terminal type has an entry, so customGui finds a window for any open terminal under
     * render type 2.
     */
    private val customGuis: Map<TerminalTypes, TermGui> = mapOf(
        TerminalTypes.PANES to simpleTermGui(3, 5, 1, 2),
        TerminalTypes.RUBIX to simpleTermGui(3, 3, 1, 3),
        TerminalTypes.NUMBERS to simpleTermGui(2, 7, 1, 1),
        TerminalTypes.STARTS_WITH to simpleTermGui(3, 7, 1, 1),
        TerminalTypes.SELECT to simpleTermGui(4, 7, 1, 1),
        TerminalTypes.MELODY to MelodyGui,
    )

    init {
        on<GuiEvent.RenderSlot>(TerminalSolverRenderSlotHandler)
        on<GuiEvent.Render>(TerminalSolverRender)
        on<GuiEvent.DrawTooltip>(TerminalSolverDrawTooltip)
        // This handler is separate from the debug tooltip handler, and it cancels only while a
        // terminal is open.
        on<GuiEvent.DrawTooltip> { if (cancelToolTip && TerminalUtils.currentHandler != null) cancel() }
        on<TerminalEvent.Open>(TerminalSolverOpenHandler)
        on<TerminalEvent.Close>(TerminalSolverCloseHandler)
        // Pending clicks belong to one window, so a newly opened terminal starts with none.
        on<TerminalEvent.Open> { clicked.clear() }
        on<GuiEvent.SlotClick>(SlotClickHandler)
        // Every click that reaches the server, from the window, the custom window or the solver itself
        onSend<class_2813> { if (TerminalUtils.currentHandler != null) clicked[comp_3844().toInt()] = System.currentTimeMillis() }
        // The server answers a click by sending the window again, its last slot last
        on<GuiEvent.SlotUpdate> { if (packet.method_11450() == TerminalUtils.currentHandler?.type?.slotCount?.minus(1)) clicked.clear() }
        on<ScreenEvent.Render> { customGui(screen)?.render(screen as class_465<*>, guiGraphics) }
        // The custom window takes every click while it is shown
        on<ScreenEvent.MouseClick> {
            // The click is cancelled only when the custom window is shown; otherwise it reaches
            // the normal window untouched.
            customGui(screen)?.let { it.mouseClicked(screen as class_465<*>, click.comp_4798(), click.comp_4799(), click.method_74245()); cancel() }
        }
    }

    /** The custom window of the open terminal, while render type 2 draws it over [screen]. */
    private fun customGui(screen: Any): TermGui? =
        if (renderType == 2 && screen is class_465<*>) TerminalUtils.currentHandler?.let { customGuis[it.type] } else null

    /** The GUI scale the game computes from [scale]: [normalTermSize] while a terminal is open under render type 0 or 1. */
    fun guiScale(scale: Int): Int = if (enabled && TerminalSolverNormalTermSize() && TerminalUtils.currentHandler != null) normalTermSize else scale

    /** Clicked slots still waiting for the server, within the reload threshold. */
    fun pendingCount(): Int = clicked.values.count { System.currentTimeMillis() - it < terminalReloadThreshold }

    /**
     * A slot clicked longer ago than the threshold shows again, so a lost answer cannot hide it
     * for good. This is always false while hideClicked is off.
     */
    private fun isHidden(slot: Int) = hideClicked && clicked[slot]?.let { System.currentTimeMillis() - it < terminalReloadThreshold } == true

    /**
     * An item without this component counts as not clicked.
     */
    private fun isClicked(stack: class_1799) = stack.method_58695(class_9334.field_49641, false) == true

    /**
     * Control codes are stripped so they cannot break the prefix checks against title words.
     */
    private fun name(stack: class_1799) = stack.method_7964().string.noControlCodes

    /** The letter of a starts with window's title, and the colour of a select window's title. */
    private val letterRegex = Regex("'(\\w+)'")
    /**
     * The pattern is anchored, so the whole title must match. The captured words are then tested
     * as a prefix of item names, ignoring case.
     */
    private val colorRegex = Regex("^Select all the ([\\w ]+) items!$")

    /** Draws the open terminal's debug lines and items over the tooltip layer. */
    fun solve(event: GuiEvent.DrawTooltip) = TerminalSolverDebugTooltip(event)

    /** The slots of [handler]'s window still to click, in the order to click them, read from its items. */
    fun solve(handler: TerminalHandler): List<Int> {
        // The items are copied into a list, so every filter below reads the same snapshot.
        val items = handler.items.toList()
        // Empty and hidden slots drop out of every solution type.
        val slots = items.indices.filter { items[it] != null && !isHidden(it) }
        // Starts with and select keep their items inside a border of panes
        val inside = slots.filter { it % 9 in 1..7 && it / 9 in 1..handler.type.slotCount / 9 - 2 }
        return when (handler.type) {
            // The !! here and below cannot fail, because slots keeps only non-null items.
            TerminalTypes.PANES -> slots.filter { items[it]!!.method_7909() === class_1802.field_8879 }
            // Sorted by stack size, so the smallest number comes first. sortedBy is stable, so
            // ties keep slot order.
            TerminalTypes.NUMBERS -> slots.filter { items[it]!!.method_7909() === class_1802.field_8879 }.sortedBy { items[it]!!.method_7947() }
            // The keys come in slot order. Filtering against slots removes hidden panes.
            TerminalTypes.RUBIX -> rubixClicks(items).keys.filter { it in slots }
            TerminalTypes.STARTS_WITH -> {
                // A title without a quoted word gives no solution.
                val letter = letterRegex.find(handler.windowName)?.groupValues?.get(1) ?: return emptyList()
                // Items already clicked are left out, and case is ignored.
                inside.filter { name(items[it]!!).startsWith(letter, true) && !isClicked(items[it]!!) }
            }
            TerminalTypes.SELECT -> {
                val color = colorRegex.find(handler.windowName)?.groupValues?.get(1) ?: return emptyList()
                inside.filter { name(items[it]!!).startsWith(color, true) && !isClicked(items[it]!!) }
            }
            TerminalTypes.MELODY -> {
                // Row 0 marks the column to stop in; the pane moving along rows 1 to 4 is the pointer; the row's button is in column 7
                val column = (1..5).firstOrNull { items[it]?.method_7909() === class_1802.field_8085 } ?: return emptyList()
                // Slots 9 until 45 are rows 1 to 4. The pointer is null when no pane is in columns
                // 1 to 5.
                val pointer = (9 until 45).firstOrNull { it % 9 in 1..5 && items[it]?.method_7909() === class_1802.field_8581 }
                // The order is marker, pointer, then the button of the pointer's row only when the
                // pointer is under the marker. For example, pointer 21 under marker 3 adds button
                // 21 − 3 + 7 = 25.
                listOfNotNull(column, pointer, pointer?.takeIf { it % 9 == column }?.let { it - it % 9 + 7 })
            }
        }
    }

    /**
     * The clicks each rubix pane needs for all panes to end on the colour that takes the fewest clicks: positive for left clicks
     * (forward through the colours), negative for right clicks.
     */
    private fun rubixClicks(items: List<class_1799?>): Map<Int, Int> {
        // Items not in rubixOrder, empty slots included, get index −1 and are dropped.
        val colors = items.indices.associateWith { rubixOrder.indexOf(items[it]?.method_7909()) }.filterValues { it != -1 }
        // This gives the forward steps kept in 0..4 even when to is below from. For example,
        // steps(3, 1) = ((1 − 3) % 5 + 5) % 5 = 3.
        val steps = { from: Int, to: Int -> ((to - from) % 5 + 5) % 5 }
        // Each pane costs the shorter way round, and ties go to the earlier colour in rubixOrder.
        // With no panes every target costs 0, so target 0 is chosen and the result is empty.
        val target = rubixOrder.indices.minByOrNull { to -> colors.values.sumOf { minOf(steps(it, to), 5 - steps(it, to)) } } ?: return emptyMap()
        // More than 2 forward steps become right clicks: 3 becomes −2 and 4 becomes −1. Panes
        // already on the target drop out, so values are only ±1 or ±2.
        return colors.mapValues { (_, from) -> steps(from, target).let { if (it > 2) it - 5 else it } }.filterValues { it != 0 }
    }

    /** How slot [index] of [handler]'s window is marked: its colour and the text on it, or null for a slot not to mark. */
    fun slotInfo(handler: TerminalHandler, index: Int): Pair<Color, String?>? {
        val solution = solve(handler)
        // Slots outside the solution, hidden ones included, are not marked.
        if (index !in solution) return null
        return when (handler.type) {
            TerminalTypes.PANES -> panesColor to null
            TerminalTypes.RUBIX -> {
                // The index is already in the solution, so it has an entry unless the pane's
                // colour was not in rubixOrder.
                val clicks = rubixClicks(handler.items.toList())[index] ?: return null
                // Only ±1 and ±2 occur, so else means −2.
                val color = when (clicks) {
                    1 -> rubixColor1
                    2 -> rubixColor2
                    -1 -> oppositeRubixColor1
                    else -> oppositeRubixColor2
                }
                // The text is the signed click count, or null while showNumbers is off.
                color to clicks.toString().takeIf { showNumbers }
            }
            TerminalTypes.NUMBERS -> {
                // Only the first three numbers to click are marked; the rest return null.
                val color = listOf(orderColor, orderColor2, orderColor3).getOrNull(solution.indexOf(index)) ?: return null
                color to handler.items[index]?.method_7947()?.toString()?.takeIf { showNumbers }
            }
            TerminalTypes.STARTS_WITH -> startsWithColor to null
            TerminalTypes.SELECT -> selectColor to null
            // Row 0 holds only the column marker, so every lower slot in the solution is the
            // pointer or the button.
            TerminalTypes.MELODY -> if (cancelMelodySolver) null else (if (index < 9) melodyColumColor else melodyPointerColor) to null
        }
    }
}

/** The slots of this terminal still to click, in order (see [TerminalSolver.solve]). */
val TerminalHandler.solution: List<Int> get() = TerminalSolver.solve(this)

/** How the solver marks slot [index] of this terminal (see [TerminalSolver.slotInfo]). */
fun TerminalHandler.slotInfo(index: Int): Pair<Color, String?>? = TerminalSolver.slotInfo(this, index)
