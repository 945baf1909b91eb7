package com.gartano.odin

import com.gartano.odin.events.PartyEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.PartyUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer
import com.gartano.odin.utils.skyblock.Supply
import net.minecraft.class_1324
import net.minecraft.class_1531
import net.minecraft.class_1589
import net.minecraft.class_2561
import net.minecraft.class_5134
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SkyblockUtilsTest {
    private val game = TestGame.start()
    private val mc = game.mc

    @Test
    fun `the sidebar's area line sets the area and the island, only while the island is unknown`() {
        // The world is left first so the island starts Unknown. A Purse line alone does not count
        // as being in SkyBlock.
        game.leaveWorld()
        game.sidebar(" §7Purse: ", "§6100")
        assertFalse(LocationUtils.isInSkyblock)

        // The area line comes split across a team's prefix and suffix. Colour codes are dropped
        // and the halves joined: "The Cata" + "combs (F7)" gives "The Catacombs (F7)".
        game.sidebar(" §7⏣ §cThe Cata", "combs §7(F7)")
        assertTrue(LocationUtils.isOnIslands(Island.Dungeon))
        assertTrue(LocationUtils.isOnIslands(Island.Kuudra, Island.Dungeon))
        assertTrue(LocationUtils.isInSkyblock)
        assertEquals("The Catacombs (F7)", LocationUtils.area)

        // The island is already Dungeon, so this Kuudra line must not change it.
        game.sidebar(" ⏣ Kuudra's ", "Hollow (T5)")
        assertTrue(LocationUtils.isOnIslands(Island.Dungeon))

        game.leaveWorld()
        // After leaving, the island is Unknown again. "Village" sets the area but maps to no
        // island, so it stays Unknown.
        game.sidebar(" ⏣ Village", "")
        assertTrue(LocationUtils.isOnIslands(Island.Unknown))
        assertEquals("Village", LocationUtils.area)
        // LocationUtils is a shared object, so it is reset for the tests that follow.
        game.leaveWorld()
    }

    @Test
    fun `action bar stats are read, a malformed line keeps the old values and chat lines are not read`() {
        // The action bar's own health goes through a hidden pattern, so the health is set here
        SkyblockPlayer.currentHealth = 600
        // Effective HP is 600 health × (1 + 250 defense / 100) = 600 × 3.5 = 2100.
        game.chat("§c600/1200❤     §a250§a❈ Defense     §b300/400✎ Mana §3§l50ʬ", overlay = true)
        assertEquals(listOf(1200, 300, 400, 50, 250), with(SkyblockPlayer) { listOf(maxHealth, currentMana, maxMana, overflowMana, currentDefense) })
        assertEquals(2100, SkyblockPlayer.effectiveHP)

        // Eleven digits is past the Int range of 2147483647, so the line fails to parse and the
        // values from above are kept.
        val big = "99999999999"
        game.chat("$big/$big❤     $big❈ Defense     $big/$big✎ Mana ${big}ʬ", overlay = true)
        // The same stats sent as a normal chat line rather than the overlay are not read.
        game.chat("1/2❤ 3/4✎ 5ʬ 6❈ Defense")
        assertEquals(listOf(1200, 300, 400, 50, 250), with(SkyblockPlayer) { listOf(maxHealth, currentMana, maxMana, overflowMana, currentDefense) })
    }

    @Test
    fun `each tick scales the vanilla health onto the SkyBlock maximum and reads the speed`() {
        val player = mc.field_1724
        // Vanilla 10 of 20 health scales onto the 1200 maximum read below, giving 600.
        player.health = 10f
        // The speed of 123 comes from this attribute's 0.123, read as a thousandfold, not from the
        // 0.1.
        player.attributes[class_5134.field_23719] = class_1324(0.1, 0.123)
        game.chat("1200/1200❤", overlay = true)
        TickEvent.End.postAndCatch()
        assertEquals(600, SkyblockPlayer.currentHealth)
        assertEquals(123, SkyblockPlayer.currentSpeed)

        // A tick with no player sets health and speed to 0.
        mc.field_1724 = null
        TickEvent.End.postAndCatch()
        mc.field_1724 = player
        // Restored so later tests see a full-health player with no attributes.
        player.health = 20f
        player.attributes.clear()
        assertEquals(listOf(0, 0), listOf(SkyblockPlayer.currentHealth, SkyblockPlayer.currentSpeed))
    }

    @Test
    fun `in Kuudra the scan finds the boss, the pile stands and the build progress, and a world load resets it all`() {
        val world = mc.field_1687
        // Both have size 30. Only the 100000 maximum health tells the boss apart, and the small
        // one is placed first so the scan cannot rely on order.
        val boss = class_1589().apply { size = 30; attributes[class_5134.field_23716] = class_1324(100000.0, 100000.0) }
        val small = class_1589().apply { size = 30 }
        val pile = class_1531().apply { name = class_2561.method_43470("BRING SUPPLY CHEST HERE") }
        val build = class_1531().apply { name = class_2561.method_43470("Building Progress 45% (3 Players Helping)") }
        // Ids from 1000 keep clear of other entities, and they are removed again at the end.
        listOf(small, boss, pile, build).forEachIndexed { i, entity -> world.entities[1000 + i] = entity }
        game.sidebar(" ⏣ Kuudra's ", "Hollow (T5)")
        // Only hidden chat lines set the Kuudra phase (and so the supplies taken in its first phase)
        KuudraUtils.phase = 2
        // Marked inactive so the world load below can be seen to reactivate it.
        Supply.X.isActive = false

        TickEvent.End.postAndCatch()
        assertEquals(boss, KuudraUtils.kuudraEntity)
        assertEquals(listOf(pile), KuudraUtils.standEntities)
        // "Building Progress 45% (3 Players Helping)" gives fuel 45 and count 3.
        assertEquals(45 to 3, KuudraUtils.fuel to KuudraUtils.count)
        TickEvent.End.postAndCatch()
        // A second scan must not add the same stand again.
        assertEquals(1, KuudraUtils.standEntities.size)

        // Seeded so the world load can be seen to clear it.
        KuudraUtils.freshTimes["Teammate"] = 1L
        game.leaveWorld()
        assertNull(KuudraUtils.kuudraEntity)
        assertTrue(KuudraUtils.standEntities.isEmpty() && KuudraUtils.freshTimes.isEmpty() && Supply.X.isActive)
        assertEquals(listOf(0, 0, 0), listOf(KuudraUtils.phase, KuudraUtils.fuel, KuudraUtils.count))
        (1000..1003).forEach { world.entities.remove(it) }
    }

    @Test
    fun `Fresh Tools calls in Kuudra are timed for 200 ticks, and ignored elsewhere`() {
        // The island is still unknown here, so the call is not recorded.
        game.chat("Party > [MVP+] Teammate: FRESH")
        assertTrue(KuudraUtils.freshTimes.isEmpty())

        game.sidebar(" ⏣ Kuudra's ", "Hollow (T5)")
        // The player's own name is what the perk message is filed under.
        mc.field_1724.name = class_2561.method_43470("Me")
        game.chat("Party > [MVP+] Teammate: FRESH")
        game.chat("Your Fresh Tools Perk bonus doubles your building speed for the next 10 seconds!")
        // Entries hold wall-clock milliseconds from when the call was seen.
        assertTrue(System.currentTimeMillis() - KuudraUtils.freshTimes["Teammate"]!! < 1000)
        assertTrue(KuudraUtils.freshTimes["Me"] != null)

        repeat(199) { TickEvent.End.postAndCatch() }
        assertTrue(KuudraUtils.freshTimes["Teammate"] != null)
        TickEvent.End.postAndCatch()
        // After 200 ticks entries expire to null; the keys stay in the map.
        assertEquals(mapOf("Teammate" to null, "Me" to null), KuudraUtils.freshTimes)
        // A later call is timed from itself, not cut short by an earlier call's expiry
        repeat(50) { TickEvent.End.postAndCatch() }
        game.chat("Party > [MVP+] Teammate: FRESH")
        repeat(150) { TickEvent.End.postAndCatch() }
        assertTrue(KuudraUtils.freshTimes["Teammate"] != null)
        repeat(50) { TickEvent.End.postAndCatch() }
        KuudraUtils.freshTimes.clear()
        mc.field_1724.name = class_2561.method_43470("")
        game.leaveWorld()
    }

    @Test
    fun `party members follow the party's chat lines, and leaving the party clears them and posts the leave event`() {
        var left = 0
        // Counts leave events, so disbanding can be checked to post exactly one.
        Any().on<PartyEvent.Leave> { left++ }
        game.chat("Party Members (3)")
        game.chat("Party Leader: [MVP+] Leader ●")
        // Rank prefixes and the ● markers are stripped from each name.
        game.chat("Party Members: [VIP] One ● Two ●")
        game.chat("[MVP++] Three joined the party.")
        game.chat("[VIP] One has left the party.")
        assertEquals(listOf("Leader", "Two", "Three"), PartyUtils.members.toList())

        game.chat("Party Members (1)")
        game.chat("You have joined [MVP+] Host's party!")
        // Joining another party leaves only its host as a member.
        assertEquals(listOf("Host"), PartyUtils.members.toList())

        game.chat("The party was disbanded because all invites expired and the party was empty.")
        assertTrue(PartyUtils.members.isEmpty())
        assertEquals(1, left)
    }
}
