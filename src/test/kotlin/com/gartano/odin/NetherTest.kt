package com.gartano.odin

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.Module
import com.gartano.odin.features.impl.nether.BuildHelper
import com.gartano.odin.features.impl.nether.FreshTools
import com.gartano.odin.features.impl.nether.KuudraInfo
import com.gartano.odin.features.impl.nether.Misc
import com.gartano.odin.features.impl.nether.NoPre
import com.gartano.odin.features.impl.nether.PearlWaypoints
import com.gartano.odin.features.impl.nether.RemovePerks
import com.gartano.odin.features.impl.nether.SupplyHelper
import com.gartano.odin.features.impl.nether.Vesuvius
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.render.RenderBatchManager
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.Supply
import net.minecraft.class_1297
import net.minecraft.class_1324
import net.minecraft.class_1531
import net.minecraft.class_1570
import net.minecraft.class_1589
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2653
import net.minecraft.class_332
import net.minecraft.class_465
import net.minecraft.class_5134
import net.minecraft.class_742
import net.minecraft.class_9290
import net.minecraft.class_9334
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID
import kotlin.math.sqrt

/**
 * Checks the Kuudra modules in the test game, with the phase set by hand and the entities placed
 * directly.
 */
class NetherTest {
    private val game = TestGame.start()
    private val mc = game.mc
    private val player get() = mc.field_1724!!
    private val world get() = mc.field_1687!!

    private fun enterKuudra(phase: Int, vararg modules: Module) {
        // The area name is split across two sidebar lines.
        game.sidebar(" ⏣ Kuudra's ", "Hollow (T5)")
        // Only hidden chat lines set the Kuudra phase, so the tests set it themselves
        KuudraUtils.phase = phase
        modules.forEach { it.enabled = true }
    }

    private fun <T : class_1297> spawn(entity: T, x: Double, y: Double, z: Double): T = entity.apply {
        this.x = x; this.y = y; this.z = z
        // Ids start at 1000 plus the entity count, so each spawn in a test gets a new key.
        id = world.entities.size + 1000
        world.entities[id] = this
    }

    private fun texts() = RenderBatchManager.billboardText.batches()

    /** The line boxes drawn without depth, as the boxes their edges span. */
    private fun outlined(color: Color) = RenderBatchManager.noDepthOutline.batches().filter { it.color.rgba == color.rgba }
        .map { it.from }.groupBy { class_243(Math.floor(it.field_1352), 0.0, Math.floor(it.field_1350)) }.keys

    @AfterEach
    fun reset() {
        // All modules, the phase, the entities, the screen, the player position and the render
        // batches are reset, so no test sees another's state.
        listOf(BuildHelper, FreshTools, KuudraInfo, Misc, NoPre, PearlWaypoints, RemovePerks, SupplyHelper, Vesuvius).forEach { it.enabled = false }
        game.leaveWorld()
        NoPre.prioritySupply = Supply.None
        world.entities.clear()
        world.players.clear()
        mc.field_1755 = null
        player.x = 0.0; player.y = 0.0; player.z = 0.0
        with(RenderBatchManager) { listOf(depthFilled, noDepthFilled, depthOutline, noDepthOutline, billboardText).forEach { it.reset() } }
    }

    @Test
    fun `kuudra info boxes Kuudra and shows its health above it and on the HUD`() {
        enterKuudra(4, KuudraInfo)
        // 45,000 of a 100,000 maximum health shows as 45.0% in yellow.
        spawn(class_1589().apply { size = 30; health = 45000f; attributes[class_5134.field_23716] = class_1324(100000.0, 100000.0) }, -100.0, 20.0, -100.0)
        TickEvent.End.postAndCatch()

        RenderEvent.Extract.postAndCatch()
        assertTrue(RenderBatchManager.depthFilled.batches().any { it.box.minY == 20.0 && it.color.rgba == KuudraInfo.kuudraColor.rgba })
        assertEquals(listOf("§e45.0%"), texts().map { it.text })

        val context = class_332()
        RenderEvent.Hud(context).postAndCatch()
        assertTrue(context.drawn.any { it.text() == "§e45.0%" })
    }

    @Test
    fun `kuudra's health is green above two thirds, red below one third, and in hit points when not scaled`() {
        // Per 100,000: 70,000 is above two thirds and green, and 30,000 is below one third and
        // red.
        assertEquals("§a70.0%", KuudraInfo.formatHealth(70000f))
        assertEquals("§c30.0%", KuudraInfo.formatHealth(30000f))
        val scaled = setting<Boolean>(KuudraInfo, "Scaled Health")
        scaled.value = false
        // Unscaled, the raw hit points are shown instead of a percentage.
        assertEquals("§e50000", KuudraInfo.formatHealth(50000f))
        scaled.value = true
    }

    /** Where a pearl thrown from [eye] at [aim] comes down to [groundY], as the game moves it. */
    private fun landing(eye: class_243, aim: class_243, groundY: Double): class_243 {
        val length = aim.method_1022(eye)
        // The pearl starts at 1.5 blocks per tick along the line from the eye to the aim.
        var velocity = class_243((aim.field_1352 - eye.field_1352) / length * 1.5, (aim.field_1351 - eye.field_1351) / length * 1.5, (aim.field_1350 - eye.field_1350) / length * 1.5)
        var pos = eye
        // Capped at 400 ticks, after which the last position is returned.
        repeat(400) {
            pos = pos.method_1019(velocity)
            // After each move the speed is scaled by 0.99 and 0.03 is taken off y for gravity.
            velocity = class_243(velocity.field_1352 * 0.99, velocity.field_1351 * 0.99 - 0.03, velocity.field_1350 * 0.99)
            // Counts only a fall through groundY, not the climb through it.
            if (velocity.field_1351 < 0 && pos.field_1351 <= groundY) return pos
        }
        return pos
    }

    /**
     * The distance in x and z alone, since the landing is measured at the pile's height.
     */
    private fun horizontal(a: class_243, b: class_243) = sqrt((a.field_1352 - b.field_1352).let { it * it } + (a.field_1350 - b.field_1350).let { it * it })

    @Test
    fun `pearl waypoints mark the aim of the closest lineup in phase 1, and a pearl thrown there lands on the pile`() {
        enterKuudra(1, PearlWaypoints)
        val spot = Supply.Triangle.pickUpSpot
        player.x = spot.x + 0.5; player.y = spot.y + 1.0; player.z = spot.z + 0.5
        val showAll = setting<Boolean>(PearlWaypoints, "Show All")
        showAll.value = true
        RenderEvent.Extract.postAndCatch()

        // Aim boxes are the ones one block wide. Only the closest lineup is drawn, even with Show
        // All on.
        val boxes = RenderBatchManager.depthFilled.batches().filter { it.box.maxX - it.box.minX == 1.0 }
        assertEquals(1, boxes.size)
        val aim = class_243((boxes[0].box.minX + boxes[0].box.maxX) / 2, (boxes[0].box.minY + boxes[0].box.maxY) / 2, (boxes[0].box.minZ + boxes[0].box.maxZ) / 2)
        val pile = Supply.Triangle.blockPos.method_46558()
        // The pearl must come down within 2 blocks of the pile's centre.
        assertTrue(horizontal(landing(player.method_33571(), aim, pile.field_1351), pile) < 2.0)

        KuudraUtils.phase = 2
        RenderEvent.Extract.postAndCatch()
        // Outside phase 1 nothing is drawn.
        assertTrue(RenderBatchManager.depthFilled.batches().isEmpty())
        showAll.value = false
    }

    @Test
    fun `from square only the aim at the supply called missing shows, and the dynamic aim marks it from where the player stands`() {
        enterKuudra(1, PearlWaypoints)
        val spot = Supply.Square.pickUpSpot
        player.x = spot.x + 0.5; player.y = spot.y + 1.0; player.z = spot.z + 0.5
        NoPre.prioritySupply = Supply.X
        val showAll = setting<Boolean>(PearlWaypoints, "Show All")
        showAll.value = true
        RenderEvent.Extract.postAndCatch()
        showAll.value = false

        // The one-block box is the fixed aim, and the others belong to the dynamic aim.
        val (aimBox, dynamicBox) = RenderBatchManager.depthFilled.batches().partition { it.box.maxX - it.box.minX == 1.0 }
        assertEquals(1, aimBox.size)
        val pile = Supply.X.blockPos.method_46558()
        val aim = aimBox[0].box.let { class_243((it.minX + it.maxX) / 2, (it.minY + it.maxY) / 2, (it.minZ + it.maxZ) / 2) }
        assertTrue(horizontal(landing(player.method_33571(), aim, pile.field_1351), pile) < 2.0)
        val exact = dynamicBox.first().box.let { class_243((it.minX + it.maxX) / 2, (it.minY + it.maxY) / 2, (it.minZ + it.maxZ) / 2) }
        // The dynamic aim is aimed from the player's own position, so it must land within 1 block,
        // closer than the fixed aim.
        assertTrue(horizontal(landing(player.method_33571(), exact, pile.field_1351), pile) < 1.0)
    }

    @Test
    fun `supply helper marks the piles still missing a supply, the one to get in green, and where the supplies lie`() {
        enterKuudra(1, SupplyHelper)
        NoPre.prioritySupply = Supply.Triangle
        // X is marked as no longer missing, so it gets no red box.
        Supply.X.isActive = false
        spawn(class_1570(), -80.0, 76.0, -120.0)
        TickEvent.End.postAndCatch()
        RenderEvent.Extract.postAndCatch()

        val lines = RenderBatchManager.noDepthOutline.batches()
        fun boxAt(x: Int, z: Int, color: Color) = lines.any { it.color.rgba == color.rgba && it.from.field_1352 in x.toDouble()..x + 1.0 && it.from.field_1350 in z.toDouble()..z + 1.0 }
        // Green marks the pile to get and red marks the other missing piles.
        val green = Color(85, 255, 85)
        val red = Color(255, 85, 85)
        assertTrue(boxAt(Supply.Triangle.blockPos.x, Supply.Triangle.blockPos.z, green))
        assertTrue(boxAt(Supply.Equals.blockPos.x, Supply.Equals.blockPos.z, red))
        assertFalse(boxAt(Supply.X.blockPos.x, Supply.X.blockPos.z, red))
        // The giant holds its supply 3.7 blocks out, 130 degrees round from where it faces.
        assertTrue(lines.any { it.color.rgba == SupplyHelper.color.rgba && it.from.field_1351 in 73.0..74.0 && it.from.field_1352 in -82.0..-81.0 && it.from.field_1350 in -117.0..-116.0 })
        assertTrue(texts().any { it.text == "Triangle" })
    }

    @Test
    fun `supply helper replaces a supply line with the time it took since the start`() {
        enterKuudra(1, SupplyHelper)
        // This line starts the timer that the supply message measures from.
        game.chat("[NPC] Elle: Okay adventurers, I will go and fish up Kuudra!")
        val shown = game.shown.size
        assertTrue(game.chat("[MVP+] Steve recovered one of Elle's supplies! (2/6)"))
        val line = game.shown.drop(shown).single()
        // The single replacement line holds the player, a time with two decimals and the 2/6
        // count.
        assertTrue(line.contains("Steve") && Regex("\\d+\\.\\d\\ds").containsMatchIn(line) && line.contains("2") && line.contains("6"), line)

        KuudraUtils.phase = 2
        // In phase 2 chat returns false for the line, unlike in phase 1.
        assertFalse(game.chat("Steve recovered one of Elle's supplies! (3/6)"))
    }

    @Test
    fun `remove perks cancels a click on a listed perk and lets others through`() {
        RemovePerks.enabled = true
        fun named(name: String) = class_1799(class_1792(), 1).apply { method_57379(class_9334.field_49631, class_2561.method_43470(name)) }
        val handler = class_1703(1).apply {
            slots.add(class_1735(0, 0, 0, named("§aSteady Hands I")))
            slots.add(class_1735(1, 0, 0, named("§aElle's Lava Rod")))
        }
        val screen = object : class_465<class_1703>(handler, class_2561.method_43470("")) {}
        // Steady Hands is a listed perk, so the click is cancelled. The Lava Rod's click goes
        // through.
        assertTrue(GuiEvent.SlotClick(screen, 0, 0, 0, 0, 0).postAndCatch())
        assertFalse(GuiEvent.SlotClick(screen, 1, 0, 0, 0, 0).postAndCatch())
    }

    @Test
    fun `build helper shows the build progress at the ballista and marks the unfinished piles`() {
        enterKuudra(2, BuildHelper)
        spawn(class_1531().apply { name = class_2561.method_43470("Building Progress 45% (2 Players Helping)") }, -101.0, 80.0, -105.0)
        val pile = spawn(class_1531().apply { name = class_2561.method_43470("PROGRESS: 20%"); glowing = true }, -90.0, 79.0, -110.0)
        TickEvent.End.postAndCatch()
        RenderEvent.Extract.postAndCatch()

        val drawn = texts()
        // Drawn at the stand plus 0.5 in x and z and 2 up: -101.5, 82, -105.5.
        assertTrue(drawn.any { it.text == "§e45%" && it.pos == class_243(-101.5, 82.0, -105.5) })
        // A 20-bar gauge: 45% gives 9 yellow bars and 11 grey ones, drawn one block below the
        // percentage.
        assertTrue(drawn.any { it.text == "§e|||||||||§7|||||||||||" && it.pos == class_243(-101.5, 81.0, -105.5) })
        assertTrue(drawn.any { it.text == "PROGRESS: 20%" })
        // The unfinished pile at -90, -110 is outlined in dark red.
        assertTrue(outlined(Color(170, 0, 0)).contains(class_243(-90.0, 0.0, -110.0)))
        // The pile's glowing is switched off.
        assertFalse(pile.glowing)
    }

    @Test
    fun `fresh tools tells the party, and its HUD counts down each player's fresh tools in the build phase`() {
        enterKuudra(2, FreshTools)
        game.chat("Your Fresh Tools Perk bonus doubles your building speed for the next 10 seconds!")
        assertTrue(player.field_3944.sentCommands.last().startsWith("pc "))

        game.chat("Party > [MVP+] Steve: FRESH")
        val context = class_332()
        RenderEvent.Hud(context).postAndCatch()
        // Allows anything from just under 10 s down to 9.00 s, since time passes before the draw.
        assertTrue(context.drawn.any { it.text().contains("Steve") && Regex("(9\\.\\d\\d|10\\.00)s").containsMatchIn(it.text()) })

        // Set 11 seconds ago, past the 10-second bonus, so the player drops off the HUD.
        KuudraUtils.freshTimes["Steve"] = System.currentTimeMillis() - 11000
        val later = class_332()
        RenderEvent.Hud(later).postAndCatch()
        assertFalse(later.drawn.any { it.text().contains("Steve") })
        // The fresh tools' removal is scheduled 200 ticks on: let it run here rather than in a later test
        repeat(200) { TickEvent.End.postAndCatch() }
    }

    @Test
    fun `misc announces a mana drain with the players near, and sends its command after the delay when the run ends`() {
        Misc.enabled = true
        setting<Boolean>(Misc, "Announce Mana Drain").value = true
        fun near(distance: Double, version4: Boolean) = class_742().apply {
            x = distance
            // UUID(0, 0x2000) is not a version 4 id.
            uuid = if (version4) UUID.randomUUID() else UUID(0L, 0x2000L)
        }
        world.players.addAll(listOf(near(3.0, true), near(6.0, true), near(8.0, true), near(1.0, false)))
        val shown = game.shown.size
        game.chat("Used Extreme Focus! (1,200 Mana)")
        val line = game.shown.drop(shown).single()
        assertTrue(line.contains("1,200") && line.contains("2"), line)

        setting<Boolean>(Misc, "Auto Command").value = true
        setting<String>(Misc, "Command").value = "joininstance kuudra_infernal"
        setting<Int>(Misc, "Delay").value = 5
        game.chat("KUUDRA DOWN!")
        // With a delay of 5, four ticks are not enough and the fifth sends the command.
        repeat(4) { TickEvent.End.postAndCatch() }
        assertFalse(player.field_3944.sentCommands.contains("joininstance kuudra_infernal"))
        TickEvent.End.postAndCatch()
        assertEquals("joininstance kuudra_infernal", player.field_3944.sentCommands.last())
        listOf("Auto Command", "Announce Mana Drain", "Command", "Delay").forEach { setting<Any>(Misc, it).reset() }
    }

    @Test
    fun `vesuvius shows the chest's reward and cost over the chest screen`() {
        Vesuvius.enabled = true
        val screen = object : class_465<class_1703>(class_1703(2), class_2561.method_43470("Paid Chest")) {}
        mc.field_1755 = screen
        val open = class_1799(class_1802.field_8106, 1).apply {
            method_57379(class_9334.field_49632, class_9290(listOf(class_2561.method_43470("Cost"), class_2561.method_43470("2,000,000 Coins"))))
        }
        val reward = class_1799(class_1802.field_8575, 1).apply { method_57379(class_9334.field_49631, class_2561.method_43470("Crimson Essence x1,200")) }
        // The cost item sits in slot 31 and the reward in slot 14.
        game.receive(class_2653(2, 0, 31, open))
        game.receive(class_2653(2, 0, 14, reward))

        val context = class_332()
        GuiEvent.DrawTooltip(screen, context, 0, 0).postAndCatch()
        // The reward's name comes first, then the cost lines from the lore.
        assertEquals(listOf("Crimson Essence x1,200", "Cost", "2,000,000 Coins"), context.drawn.map { it.text() })
        // Cleared so the chest data does not carry into other tests.
        Vesuvius.chestData = null
    }
}
