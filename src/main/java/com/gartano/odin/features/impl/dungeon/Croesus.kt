package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.noControlCodes
import com.gartano.odin.utils.render.drawHudText
import net.minecraft.class_1799
import net.minecraft.class_332
import net.minecraft.class_3944
import net.minecraft.class_9290
import net.minecraft.class_9334

object Croesus : Module("Croesus", "Lists the dungeon chests to claim at Croesus, best first, and counts the chests waiting there.") {
    val element = addSetting(HudElement("Chest List", 10, 10, render = CroesusHudFunction))
    val hideClaimed by BooleanSetting("Hide Claimed", true, "Leaves claimed chests out of the list.")
    val includeKey by BooleanSetting("Include Key", true, "Counts the price of the chest key in a chest's value.").withDependency(IncludeKeyLambda)
    val maxCounter by NumberSetting("Chest Limit", 60, 1, 60, 1, "How many runs' chests Croesus keeps; you are told once there are more.")

    /** The runs finished since the chests were last claimed. */
    var counter = 0
    /** What the chests of the open menu hold, and what opening those not yet opened costs in all, in coins. */
    var items: Set<String> = emptySet()
    /**
     * Null until a menu is read; then the total for unclaimed chests, which is 0 when all are
     * claimed.
     */
    var cost: Long? = null
    var entries: List<ChestData> = emptyList()

    /** The line that ends a run in the boss room, which leaves chests at Croesus. */
    val bossRegex = Regex("^\\s*> EXTRA STATS <\\s*$")
    val titleRegex = Regex("^Croesus$")
    val altTitleRegex = Regex("^(?:Master Mode )?The Catacombs - Floor [IVX]+$")
    private val coinsRegex = Regex("^([\\d,]+) Coins$")

    /**
     * With maxCounter 60 and 45 runs, 15 remain; past the limit the result stays 0.
     */
    val remainingChests: Int get() = (maxCounter - counter).coerceAtLeast(0)

    /** A chest of a run; [chestValue] is what opening it costs, in coins. */
    class ChestData(val name: String, val chestValue: Long, val claimed: Boolean)

    private val exampleEntries = listOf(ChestData("Bedrock Chest", 2500000, false), ChestData("Obsidian Chest", 900000, false))

    init {
        addSetting(HudElement("Chest Count", 10, 40, default = false, render = ChestCountHud.chestCount))
        on<GuiEvent.DrawTooltip>(CroesusDrawTooltip)
        onReceive<class_3944>(CroesusReceiveHandler)
        on<ChatPacketEvent>(CroesusChatListener)
        // Chests are read again on every slot update of a Croesus or floor menu.
        on<GuiEvent.SlotUpdate> {
            val title = screen.method_25440().string
            if (title.matches(titleRegex) || title.matches(altTitleRegex)) readChests(menu.method_7602())
        }
    }

    /** The chests among the menu's items, from their lore: "Contents" and the items, then "Cost" and the price; "Already opened!" once claimed. */
    fun readChests(stacks: List<class_1799>) {
        // Names and lore have their colour codes removed before matching. A stack without lore
        // gets the default that method_58695 is given.
        val chests = stacks.map { it.method_7964().string.noControlCodes to it.method_58695(class_9334.field_49632, class_9290.field_49340).comp_2401().map { line -> line.string.noControlCodes } }
            .filter { (_, lore) -> "Cost" in lore }
        // The first line like "1,250,000 Coins" gives a value of 1250000. A chest with no such
        // line counts as 0.
        entries = chests.map { (name, lore) ->
            ChestData(name, lore.firstNotNullOfOrNull { coinsRegex.find(it)?.groupValues?.get(1)?.replace(",", "")?.toLong() } ?: 0, "Already opened!" in lore)
        }
        // Items are the lines after "Contents" up to the first blank one, merged across chests, so
        // duplicates collapse. Without "Contents" a chest adds nothing.
        items = chests.flatMap { (_, lore) -> lore.dropWhile { it != "Contents" }.drop(1).takeWhile { it.isNotBlank() } }.toSet()
        // Claimed chests add nothing to the cost.
        cost = entries.filterNot { it.claimed }.sumOf { it.chestValue }
    }

    /** The chests, best first, one a line; returns the size of the list. */
    fun drawItems(context: class_332, example: Boolean): Pair<Int, Int> {
        // With hideClaimed off, claimed chests stay in the list; the example ignores the setting.
        val chests = (if (example) exampleEntries else entries.filterNot { hideClaimed && it.claimed }).sortedWith(ChestValueDescending())
        var width = 0
        chests.forEachIndexed { i, chest -> width = maxOf(width, context.drawHudText("${chest.name}: §6${chest.chestValue}", 0, i * 10).first) }
        // The height is 10 per line: two chests give 20.
        return width to chests.size * 10
    }
}
