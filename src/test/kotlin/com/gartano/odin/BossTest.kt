package com.gartano.odin

import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.Module
import com.gartano.odin.features.impl.boss.ArrowsDevice
import com.gartano.odin.features.impl.boss.DragonCheck
import com.gartano.odin.features.impl.boss.DragonPriority
import com.gartano.odin.features.impl.boss.SimonSays
import com.gartano.odin.features.impl.boss.TerracottaTimer
import com.gartano.odin.features.impl.boss.TickTimers
import com.gartano.odin.features.impl.boss.WitherDragonState
import com.gartano.odin.features.impl.boss.WitherDragons
import com.gartano.odin.features.impl.boss.WitherDragonsEnum
import com.gartano.odin.features.impl.boss.WitherDragonsEnum.Orange
import com.gartano.odin.features.impl.boss.WitherDragonsEnum.Purple
import com.gartano.odin.features.impl.boss.WitherDragonsEnum.Red
import com.gartano.odin.utils.render.RenderBatchManager
import net.minecraft.class_1299
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2362
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2604
import net.minecraft.class_2675
import net.minecraft.class_2680
import net.minecraft.class_2739
import net.minecraft.class_2741
import net.minecraft.class_2761
import net.minecraft.class_2945
import net.minecraft.class_332
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BossTest {
    private val game = TestGame.start()

    private fun block(block: net.minecraft.class_2248) = class_2680(block)
    /**
     * Each call posts one server tick; at 20 ticks a second, 20 calls are one second.
     */
    private fun ticks(n: Int) = repeat(n) { TickEvent.Server.postAndCatch() }
    /**
     * Draws one HUD pass into a fresh context and returns the texts that were drawn.
     */
    private fun hudTexts() = class_332().also { RenderEvent.Hud(it).postAndCatch() }.drawn.map { it.text }

    /** Enters the boss of [floor] with [module] on, as the server shows it: the sidebar's area line, then [boss] speaking (on floor 7 that sets the phase). */
    private fun withBoss(module: Module, floor: String, boss: String?, body: () -> Unit) {
        game.sidebar(" ⏣ The Catacombs ($floor)")
        boss?.let { game.chat("[BOSS] $it: ...") }
        module.enabled = true
        try {
            body()
        } finally {
            // Leaves the world and turns the module off even when an assertion fails, so later
            // tests start clean.
            game.leaveWorld()
            module.enabled = false
        }
    }

    private fun light(pos: class_2338, lit: Boolean) {
        // Lighting and unlighting swap the same two blocks in opposite directions.
        val (old, new) = if (lit) class_2246.field_10409 to class_2246.field_10234 else class_2246.field_10234 to class_2246.field_10409
        BlockUpdateEvent(pos, block(old), block(new)).postAndCatch()
    }

    @Test
    fun `the arrows device boxes the targets that block updates light, until they are shot`() = withBoss(ArrowsDevice, "F7", "Goldor") {
        val target = class_2338(66, 124, 50)
        fun boxed(): Boolean {
            RenderBatchManager.depthFilled.reset()
            RenderEvent.Extract.postAndCatch()
            // Matched by the box's lower corner and by the very same color object, not merely an
            // equal color.
            return RenderBatchManager.depthFilled.batches().any { it.box.minX == 66.0 && it.box.minY == 124.0 && it.color === ArrowsDevice.primaryColor }
        }
        light(target, true)
        assertTrue(boxed())
        assertEquals(target, ArrowsDevice.nearestPosition)
        light(target, false)
        assertFalse(boxed())
        assertNull(ArrowsDevice.nearestPosition)
    }

    @Test
    fun `aim positions take adjacent lit targets together first, then the spot nearest the last one`() = withBoss(ArrowsDevice, "F7", "Goldor") {
        val a = class_2338(64, 126, 50)
        val b = class_2338(66, 126, 50)
        val c = class_2338(68, 122, 50)
        listOf(a, b, c).forEach { light(it, true) }
        val aims = ArrowsDevice.aimPositions
        // The lights are turned off straight after reading, so the assertions run on the captured
        // list.
        listOf(a, b, c).forEach { light(it, false) }

        assertEquals(listOf(setOf(a, b), setOf(c)), aims.map { it.coveredBlocks })
        // c alone, or c with its unlit neighbour at x 66: the latter is nearer to the first spot
        assertEquals(class_243(67.5, 122.5, 50.5), aims[1].position)
    }

    @Test
    fun `wither dragons track a spawn from its particles, pick the priority dragon and show its timer`() = withBoss(WitherDragons, "M7", "Wither King") {
        val dropdown = setting<Boolean>(WitherDragons, "Dragon Timer Dropdown")
        dropdown.value = true
        game.mc.field_1705.titles.clear()
        // One particle packet at y 19 with a count of 20, at the given x and z.
        fun particles(x: Double, z: Double) = game.receive(class_2675(class_2398.field_11240, x, 19.0, z, 2f, 3f, 2f, 0f, 20))
        try {
            // A single spawn sets the state but does not pick a priority yet.
            particles(27.0, 59.0)
            assertEquals(WitherDragonState.SPAWNING, Red.state)
            assertNull(WitherDragons.priorityDragon)
            // A priority is picked only once a second dragon spawns, here Red, and one title is
            // shown.
            particles(56.0, 125.0)
            assertEquals(Red, WitherDragons.priorityDragon)
            assertEquals(1, game.mc.field_1705.titles.size)

            ticks(20)
            // 20 ticks leave 80, so the timer started at 100; 80 ticks at 20 per second show as
            // 4.00s.
            assertEquals(80, Red.timeLeft)
            assertTrue(hudTexts().any { it.endsWith("4.00s") })

            // Entity 7 appears at Red's particle x and z (27, 59).
            game.receive(class_2604(7, class_1299.field_6116, 27.0, 14.0, 59.0))
            assertEquals(WitherDragonState.ALIVE, Red.state)
            assertNull(WitherDragons.priorityDragon)
            // Data entry 9 set to 0 on entity 7 marks Red dead.
            game.receive(class_2739(7, listOf(class_2945.class_7834(9, 0f))))
            assertEquals(WitherDragonState.DEAD, Red.state)
        } finally {
            // This state is global, so it is all put back even when an assertion fails.
            dropdown.value = false
            WitherDragonsEnum.reset()
            DragonCheck.dragons.clear()
            WitherDragons.priorityDragon = null
            game.mc.field_1705.titles.clear()
        }
    }

    @Test
    fun `dragon priority splits by power, the archer and the solo debuffer taking the other dragon`() {
        game.mc.field_1724.name = class_2561.method_43470("Me")
        game.sidebar(" ⏣ The Catacombs (M7)")
        setting<Boolean>(WitherDragons, "Dragon Priority").value = true
        try {
            // At Power XX an archer gets Purple from Purple and Red, and Red from Orange and Red;
            // at XXV the pick becomes Orange.
            game.tab("[300] Me (Archer L)", "Blessing of Power XX")
            assertEquals(Purple, DragonPriority.select(listOf(Purple, Red)))
            assertEquals(Red, DragonPriority.select(listOf(Orange, Red)))
            game.tab("Blessing of Power XXV")
            assertEquals(Orange, DragonPriority.select(listOf(Orange, Red)))
            // With the same pair, berserk and healer get Red and tank gets Orange.
            game.tab("[300] Me (Berserk L)")
            assertEquals(Red, DragonPriority.select(listOf(Orange, Red)))
            game.tab("[300] Me (Tank L)")
            assertEquals(Orange, DragonPriority.select(listOf(Orange, Red)))
            game.tab("[300] Me (Healer L)")
            assertEquals(Red, DragonPriority.select(listOf(Orange, Red)))
        } finally {
            setting<Boolean>(WitherDragons, "Dragon Priority").value = false
            game.mc.field_1724.name = class_2561.method_43470("")
            game.leaveWorld()
        }
    }

    @Test
    fun `a flower pot in the floor 6 boss starts a terracotta countdown that is drawn and ends`() = withBoss(TerracottaTimer, "F6", "Sadan") {
        val pot = class_2338(5, 70, 5)
        BlockUpdateEvent(pot, block(class_2246.field_10124), block(class_2362("minecraft:flower_pot"))).postAndCatch()
        // On F6 the countdown starts at 15 seconds, so after 20 ticks it reads 14.00.
        assertEquals(15f, TerracottaTimer.terracottas.single().timeLeft)
        ticks(20)
        RenderBatchManager.billboardText.reset()
        RenderEvent.Extract.postAndCatch()
        assertTrue(RenderBatchManager.billboardText.batches().any { it.text.contains("14.00") })
        // 20 + 290 = 310 ticks, which is more than 15 seconds (300 ticks), so the countdown is
        // gone.
        ticks(290)
        assertTrue(TerracottaTimer.terracottas.isEmpty())

        game.sidebar(" ⏣ The Catacombs (M6)")
        BlockUpdateEvent(pot, block(class_2246.field_10124), block(class_2362("minecraft:flower_pot"))).postAndCatch()
        assertEquals(12f, TerracottaTimer.terracottas.single().timeLeft)
        // Cleared by hand, because no ticks run this second countdown out.
        TerracottaTimer.terracottas.clear()
    }

    @Test
    fun `tick timers start from the time packet and boss lines, count down each server tick and show on the HUD`() = withBoss(TickTimers, "F7", null) {
        game.receive(class_2761(45))
        assertEquals(35, TickTimers.startTickTime)
        // The secret cycle of the clear starts again at 20 once it reaches 0
        TickTimers.secretTickTime = 1
        ticks(2)
        assertEquals(19, TickTimers.secretTickTime)

        game.chat("[BOSS] Storm: Pathetic Maxor, just like expected.")
        assertEquals(20, TickTimers.stormTickTime)
        // One boss line sets both Storm's pad timer, to 20, and the out-of-bounds timer, to 560.
        assertEquals(560, TickTimers.outboundsTickTime)
        ticks(5)
        // 5 ticks off 20 leave 15, shown in green as 0.75 seconds.
        assertTrue(hudTexts().any { it.endsWith("§a0.75") })
        // Storm's pad timer runs in cycles of 20 ticks
        ticks(16)
        // 15 minus 16 wraps round the 20-tick cycle to 19.
        assertEquals(19, TickTimers.stormTickTime)

        game.chat("[BOSS] Storm: I should have known that I stood no chance.")
        assertEquals(104, TickTimers.goldorStartTime)
        // Storm's defeat line stops its pad timer at -1 and starts Goldor's at 104.
        assertEquals(-1, TickTimers.stormTickTime)
    }

    @Test
    fun `simon says learns the lights and blocks clicks on other buttons unless sneaking`() = withBoss(SimonSays, "F7", "Goldor") {
        val check = setting<Boolean>(SimonSays, "Block Wrong Clicks")
        check.value = true
        val player = game.mc.field_1724!!
        try {
            // Two block changes at x 111 record two lights, in this order.
            BlockUpdateEvent(class_2338(111, 123, 92), block(class_2246.field_10540), block(class_2246.field_10174)).postAndCatch()
            BlockUpdateEvent(class_2338(111, 120, 95), block(class_2246.field_10540), block(class_2246.field_10174)).postAndCatch()
            assertEquals(2, SimonSays.sequence.size)

            // true means the click was blocked: only the button of the next light in the sequence,
            // at x 110 in front of it, may be pressed.
            assertTrue(BlockInteractEvent(class_2338(110, 120, 95)).postAndCatch())
            assertFalse(BlockInteractEvent(class_2338(110, 123, 92)).postAndCatch())
            player.sneaking = true
            // Sneaking lets the same blocked click through.
            assertFalse(BlockInteractEvent(class_2338(110, 120, 95)).postAndCatch())

            val pressed = block(class_2246.field_10494).apply { properties[class_2741.field_12484] = true }
            // Pressing the first light's button moves the index on to 1.
            BlockUpdateEvent(class_2338(110, 123, 92), block(class_2246.field_10494), pressed).postAndCatch()
            assertEquals(1, SimonSays.clickIndex)
        } finally {
            player.sneaking = false
            check.value = false
            SimonSays.reset()
        }
    }
}
