package com.gartano.odin

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.InputEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.impl.render.CustomNameReplacer
import com.gartano.odin.features.impl.render.Etherwarp
import com.gartano.odin.features.impl.render.RenderOptimizer
import com.gartano.odin.features.impl.render.Shenanigans
import com.gartano.odin.features.impl.render.Waypoints
import com.gartano.odin.features.impl.skyblock.CommandKeybinds
import com.gartano.odin.features.impl.skyblock.NoCursorReset
import com.gartano.odin.features.impl.skyblock.PetKeybinds
import com.gartano.odin.features.impl.skyblock.PlayerDisplay
import com.gartano.odin.features.impl.skyblock.Ragnarock
import com.gartano.odin.features.impl.skyblock.SlotBinds
import com.gartano.odin.features.impl.skyblock.WardrobeKeybinds
import com.gartano.odin.utils.render.RenderBatchManager
import net.minecraft.class_11908
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1703
import net.minecraft.class_1713
import net.minecraft.class_1723
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2398
import net.minecraft.class_2487
import net.minecraft.class_2561
import net.minecraft.class_2604
import net.minecraft.class_2675
import net.minecraft.class_2680
import net.minecraft.class_2739
import net.minecraft.class_2767
import net.minecraft.class_2828
import net.minecraft.class_2945
import net.minecraft.class_332
import net.minecraft.class_3417
import net.minecraft.class_3675
import net.minecraft.class_437
import net.minecraft.class_465
import net.minecraft.class_490
import net.minecraft.class_636
import net.minecraft.class_6880
import net.minecraft.class_9279
import net.minecraft.class_9334
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class SkyblockRenderTest {
    private val game = TestGame.start()
    private val mc = game.mc
    /**
     * Getters read the player and the clicks again on each use, so they follow whatever the game
     * currently holds.
     */
    private val player get() = mc.field_1724!!
    private val clicks get() = mc.field_1761.clicks

    private fun key(code: Int) = class_3675.class_307.field_1668.method_1447(code)

    private fun container(title: String, slots: Int, syncId: Int = 3, stack: (Int) -> class_1799 = { class_1799.field_8037 }): class_465<class_1703> {
        // Each slot is given the stack for its index, so a test can place items by slot number.
        val handler = class_1703(syncId).apply { repeat(slots) { this.slots.add(class_1735(it, 0, 0, stack(it))) } }
        return object : class_465<class_1703>(handler, class_2561.method_43470(title)) {}
    }

    @Test
    fun `a command key sends a command only while the module is on and the player is in SkyBlock`() {
        val dungeonHub = setting<class_3675.class_306>(CommandKeybinds, "Dungeon Hub").apply { value = key(GLFW.GLFW_KEY_H) }
        val commands = player.field_3944.sentCommands.apply { clear() }
        game.sidebar(" ⏣ Hub")
        InputEvent(key(GLFW.GLFW_KEY_H)).postAndCatch()
        CommandKeybinds.enabled = true
        InputEvent(key(GLFW.GLFW_KEY_H)).postAndCatch()
        game.leaveWorld()
        InputEvent(key(GLFW.GLFW_KEY_H)).postAndCatch()

        // Only the press made while the module is on and the player is in the Hub sends a command.
        assertEquals(1, commands.size)
        CommandKeybinds.enabled = false
        dungeonHub.reset()
    }

    @Test
    fun `a pet key in the pets menu clicks that pet of the list, and other keys and screens are left alone`() {
        PetKeybinds.enabled = true
        // The order of this list is the key order: key 1 is "second" and key 2 is "first".
        PetKeybinds.ids.addAll(listOf("second", "first"))
        fun pet(uuid: String) = class_1799(class_1802.field_8324, 1).apply {
            method_57379(class_9334.field_49628, class_9279(class_2487().apply { entries["uuid"] = uuid }))
        }
        val menu = container("Pets (1/2)", 3, 7) { pet(listOf("first", "other", "second")[it]) }
        clicks.clear()

        assertTrue(ScreenEvent.KeyPress(menu, class_11908(GLFW.GLFW_KEY_1)).postAndCatch())
        assertTrue(ScreenEvent.KeyPress(menu, class_11908(GLFW.GLFW_KEY_2)).postAndCatch())
        // A key with no pet bound and a screen not titled as the pets menu are both passed on.
        assertFalse(ScreenEvent.KeyPress(menu, class_11908(GLFW.GLFW_KEY_A)).postAndCatch())
        assertFalse(ScreenEvent.KeyPress(container("Chest", 3), class_11908(GLFW.GLFW_KEY_1)).postAndCatch())

        // "second" is in slot 2 and "first" in slot 0, and both clicks carry the menu's sync id 7.
        assertEquals(listOf(class_636.SlotClick(7, 2, 0, class_1713.field_7790), class_636.SlotClick(7, 0, 0, class_1713.field_7790)), clicks)
        PetKeybinds.ids.clear()
        PetKeybinds.enabled = false
    }

    @Test
    fun `a wardrobe key clicks its slot of the page, but not the worn set while unequipping is disallowed, nor within the click delay`() {
        WardrobeKeybinds.enabled = true
        val disallow = setting<Boolean>(WardrobeKeybinds, "Disallow Unequipping").apply { value = true }
        val wardrobe = container("Wardrobe (1/2)", 54) { slot ->
            class_1799(class_1802.field_8324, 1).apply {
                method_57379(class_9334.field_49631, class_2561.method_43470(if (slot == 37) "Slot 2: Equipped" else "Slot: Ready"))
            }
        }
        clicks.clear()

        // The press is still consumed although slot 37, the worn set, is not clicked.
        assertTrue(ScreenEvent.KeyPress(wardrobe, class_11908(GLFW.GLFW_KEY_2)).postAndCatch())
        assertTrue(ScreenEvent.KeyPress(wardrobe, class_11908(GLFW.GLFW_KEY_1)).postAndCatch())
        assertTrue(ScreenEvent.KeyPress(wardrobe, class_11908(GLFW.GLFW_KEY_RIGHT)).postAndCatch())
        assertFalse(ScreenEvent.MouseClick(wardrobe, net.minecraft.class_11909(0.0, 0.0, 0)).postAndCatch())

        // Key 1 clicks slot 36. The right-arrow press is consumed, but it adds no click because it
        // comes within the delay after that click.
        assertEquals(listOf(36), clicks.map { it.slot })
        disallow.reset()
        WardrobeKeybinds.enabled = false
    }

    @Test
    fun `a slot bound with the bind key swaps with its hotbar slot on a shift-click`() {
        SlotBinds.enabled = true
        val inventory = class_490(class_1723().apply { repeat(45) { slots.add(class_1735(it, 0, 0, class_1799.field_8037)) } }, class_2561.method_43470(""))
        fun pressOver(slot: Int) {
            inventory.field_2787 = inventory.method_17577().slots[slot]
            ScreenEvent.KeyPress(inventory, class_11908(GLFW.GLFW_KEY_B)).postAndCatch()
        }
        pressOver(10)
        pressOver(37)
        clicks.clear()

        assertFalse(GuiEvent.SlotClick(inventory, 10, 0, 0, 0, 0).postAndCatch())
        mc.shiftDown = true
        pressOver(12)
        pressOver(13)
        assertFalse(GuiEvent.SlotClick(inventory, 12, 0, 0, 0, 0).postAndCatch())
        inventory.field_2787 = inventory.method_17577().slots[10]
        assertTrue(GuiEvent.SlotClick(inventory, 10, 0, 0, 0, 0).postAndCatch())

        // Slot 37 is hotbar slot 1 of 36 to 44, hence button 1 in the swap click.
        assertEquals(listOf(class_636.SlotClick(0, 10, 1, class_1713.field_7791)), clicks)
        assertEquals(mapOf(10 to 37), SlotBinds.bindings)
        mc.shiftDown = false
        SlotBinds.bindings.clear()
        SlotBinds.enabled = false
    }

    @Test
    fun `the defense HUD draws the defense of the action bar while in SkyBlock and the module is on`() {
        val huds = PlayerDisplay.settings.filterIsInstance<HudElement>()
        huds.forEach { it.enabled = it.name == "Defense HUD" }
        game.sidebar(" ⏣ Hub")
        game.chat("1000/1200❤     1250❈ Defense", overlay = true)
        val hidden = class_332().also { RenderEvent.Hud(it).postAndCatch() }
        PlayerDisplay.enabled = true
        val shown = class_332().also { RenderEvent.Hud(it).postAndCatch() }

        // "1,250" is the 1250 of the action bar with its thousands grouped.
        assertFalse(hidden.drawn.any { it.text == "1,250" })
        assertTrue(shown.drawn.any { it.text == "1,250" })
        PlayerDisplay.enabled = false
        huds.forEach { it.reset() }
        game.leaveWorld()
    }

    @Test
    fun `a cancelled ragnarock cast shows an alert`() {
        Ragnarock.enabled = true
        val titles = mc.field_1705.titles.apply { clear() }
        game.chat("Ragnarock was cancelled due to taking damage!")
        game.chat("Ragnarock is ready")

        // Only the cancel message raises a title; the ready message does not.
        assertEquals(1, titles.size)
        Ragnarock.enabled = false
    }

    @Test
    fun `the cursor is kept only while a screen was open a moment ago`() {
        NoCursorReset.enabled = true
        mc.field_1755 = null
        TickEvent.End.postAndCatch()
        // No screen has been open yet, so the cursor is not kept.
        val afterPlay = NoCursorReset.shouldKeepCursor()
        mc.field_1755 = class_437(class_2561.method_43470("Chest"))
        TickEvent.End.postAndCatch()
        mc.field_1755 = null
        TickEvent.End.postAndCatch()

        assertFalse(afterPlay)
        // One tick after the screen is closed still counts as a moment ago.
        assertTrue(NoCursorReset.shouldKeepCursor())
        NoCursorReset.enabled = false
        assertFalse(NoCursorReset.shouldKeepCursor())
    }

    @Test
    fun `render optimizer drops explosion particles and the entity kinds it hides`() {
        fun particle(type: net.minecraft.class_2394) = class_2675(type, 0.0, 0.0, 0.0, 0f, 0f, 0f, 0f, 1)
        RenderOptimizer.enabled = true
        // A true result means the packet was cancelled.
        assertTrue(game.receive(particle(class_2398.field_11236)))
        assertFalse(game.receive(particle(class_2398.field_11248)))
        assertTrue(game.receive(class_2604(class_1299.field_6089)))
        assertFalse(game.receive(class_2604(class_1299.field_6044)))
        RenderOptimizer.enabled = false
        assertFalse(game.receive(particle(class_2398.field_11236)))
    }

    @Test
    fun `in a dungeon render optimizer removes the entities that carry its item`() {
        val world = mc.field_1687!!
        listOf(5, 6).forEach { world.entities[it] = class_1297().apply { id = it } }
        fun update(id: Int, item: net.minecraft.class_1792) = class_2739(id, listOf(class_2945.class_7834(8, class_1799(item, 1))))
        RenderOptimizer.enabled = true
        // Outside a dungeon the same item leaves entity 5 in place.
        game.receive(update(5, class_1802.field_8324))
        game.sidebar(" ⏣ The Catacombs (F7)")
        game.receive(update(5, class_1802.field_8324))
        game.receive(update(6, class_1802.field_8894))

        assertEquals(setOf(6), world.entities.keys.intersect(setOf(5, 6)))
        world.entities.remove(6)
        RenderOptimizer.enabled = false
        game.leaveWorld()
    }

    @Test
    fun `custom names replace the names in a chat line, the longest name first`() {
        CustomNameReplacer.enabled = true
        val names = setting<MutableMap<String, String>>(CustomNameReplacer, "Names").value.apply { putAll(mapOf("Bob" to "Robert", "Bobby" to "Rob")) }

        // With the longest name first, "Bobby" becomes "Rob"; doing "Bob" first would leave
        // "Robertby".
        assertTrue(game.chat("Bobby met Bob"))
        assertFalse(game.chat("Alice"))
        assertEquals("Rob met Robert", game.shown.last())
        names.clear()
        CustomNameReplacer.enabled = false
    }

    @Test
    fun `coordinates in chat and a ping add waypoints there`() {
        val world = mc.field_1687!!
        world.blockStates[class_2338(0, 65, 6)] = class_2680(class_2246.field_10540)
        player.method_5814(0.5, 64.0, 0.5)
        val ping = setting<class_3675.class_306>(Waypoints, "Ping Key").apply { value = key(GLFW.GLFW_KEY_P) }
        setting<Boolean>(Waypoints, "Ping Waypoints").value = true
        Waypoints.enabled = true
        try {
            game.chat("Party > [MVP+] Someone: x: 10, y: 70, z: -5")
            // Two numbers alone are not read as coordinates, so this line adds nothing.
            game.chat("Someone: 1 2")
            InputEvent(key(GLFW.GLFW_KEY_P)).postAndCatch()
        } finally {
            // Its beacon pass and its reset go through call-site helpers, which fail here
            Waypoints.enabled = false
        }

        assertEquals(listOf(class_2338(10, 70, -5), class_2338(0, 65, 6)), Waypoints.waypoints.map { it.blockPos })
        Waypoints.waypoints.clear()
        ping.reset()
        setting<Boolean>(Waypoints, "Ping Waypoints").reset()
        world.blockStates.clear()
        player.method_5814(0.0, 0.0, 0.0)
    }

    @Test
    fun `the etherwarp sound warps the player onto a target with two free blocks above`() {
        val world = mc.field_1687!!
        world.blockStates[class_2338(0, 65, 5)] = class_2680(class_2246.field_10540)
        player.method_5814(0.5, 64.0, 0.5)
        val sound = class_2767(class_6880(class_3417.field_15086, null), 1f, 0.53968257f)
        val sent = player.field_3944.sentPackets.apply { clear() }
        Etherwarp.enabled = true
        world.blockStates[class_2338(0, 67, 5)] = class_2680(class_2246.field_10540)
        // Y 67 above the target is filled, so the sound is cancelled but the player does not move.
        val blockedCancelled = game.receive(sound)
        val blockedAt = player.method_73189().field_1350
        world.blockStates.remove(class_2338(0, 67, 5))

        assertTrue(game.receive(sound))
        assertTrue(blockedCancelled)
        assertEquals(0.5, blockedAt)
        // The player lands 1.05 above the block's base at y 65, which is 0.05 above its top face
        // at 66.
        assertEquals(listOf(0.5, 65 + 1.05, 5.5), listOf(player.x, player.y, player.z))
        // Only one packet: the blocked attempt sent nothing.
        assertEquals(65 + 1.05, (sent.single() as class_2828).y)
        Etherwarp.enabled = false
        world.blockStates.clear()
        player.method_5814(0.0, 0.0, 0.0)
    }

    @Test
    fun `the logos are drawn only in the floor 7 boss`() {
        Shenanigans.enabled = true
        RenderBatchManager.billboard.reset()
        game.sidebar(" ⏣ The Catacombs (F7)")
        fun logosDrawn(): Int {
            RenderEvent.Extract.postAndCatch()
            return RenderBatchManager.billboard.batches().count { it.texture.toString().contains("logo") }
        }
        val beforeBoss = logosDrawn()
        game.chat("[BOSS] Maxor: WELL! WELL! WELL! LOOK WHO'S HERE!")

        // The logos appear only after the boss's first line; before it none are drawn, even in
        // floor 7.
        assertEquals(2, logosDrawn())
        assertEquals(0, beforeBoss)
        game.leaveWorld()
        Shenanigans.enabled = false
    }
}
