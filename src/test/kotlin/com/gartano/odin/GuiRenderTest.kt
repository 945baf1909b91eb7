package com.gartano.odin

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.clickgui.SearchBar
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.dungeon.DungeonQueue
import com.gartano.odin.features.impl.dungeon.SecretsCounter
import com.gartano.odin.features.impl.nether.RemovePerks
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11905
import net.minecraft.class_11909
import net.minecraft.class_332
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GuiRenderTest {
    private val mc = TestGame.start().mc

    /** Draws the open screen once, as the game does each frame; returns the texts NanoVG drew. */
    private fun drawClickGui(): List<String> {
        NVGRenderer.drawn.clear()
        ClickGUI.method_25394(class_332(), 0, 0, 0f)
        return NVGRenderer.drawn.mapNotNull { it.text }
    }

    /**
     * values[0] and values[1] are where the text was drawn. Clicks are sent at 0, 0, so the GUI
     * acts on this mouse position.
     */
    private fun moveMouseTo(text: String, dx: Double = 2.0, dy: Double = 2.0) {
        val drawn = NVGRenderer.drawn.first { it.text == text }
        mc.field_1729.x = drawn.values[0].toDouble() + dx
        mc.field_1729.y = drawn.values[1].toDouble() + dy
    }

    private fun type(text: String) = text.forEach { ClickGUI.method_25400(class_11905(it.code)) }

    @Test
    fun `in the click GUI a left click on a module toggles it, a right click opens its settings, and the search filters modules`() {
        mc.method_1507(ClickGUI)
        ClickGUIModule.enabled = false
        drawClickGui()
        moveMouseTo("Click GUI")
        ClickGUI.method_25402(class_11909(0.0, 0.0, 0), false)
        assertTrue(ClickGUIModule.enabled)
        ClickGUI.method_25402(class_11909(0.0, 0.0, 1), false)
        assertTrue("Scale" in drawClickGui())

        // The point that is clicked before typing into the search.
        mc.field_1729.x = 800.0
        mc.field_1729.y = 965.0
        ClickGUI.method_25402(class_11909(0.0, 0.0, 0), false)
        type("CLICK")
        val shown = drawClickGui()
        // Blank module names are skipped because an empty drawn text would match them.
        assertEquals(listOf("Click GUI"), ModuleManager.modules.keys.filter { it.isNotEmpty() && it in shown })
        // "CLICKx" matches no module, so Click GUI disappears from the list.
        type("x")
        assertFalse("Click GUI" in drawClickGui())

        // The search, the module and the screen are put back for later tests.
        SearchBar.currentSearch = ""
        ClickGUIModule.enabled = false
        mc.field_1755 = null
    }

    @Test
    fun `in the click GUI typed text goes into a module's text setting up to its length, and dragging its slider sets a number in steps`() {
        mc.method_1507(ClickGUI)
        drawClickGui()
        moveMouseTo("Remove Perks")
        ClickGUI.method_25402(class_11909(0.0, 0.0, 1), false)
        moveMouseTo("Dungeon Queue")
        ClickGUI.method_25402(class_11909(0.0, 0.0, 1), false)
        drawClickGui()
        // The text field shows the setting's current value, which is what gets clicked.
        moveMouseTo("Steady Hands, Bomberman")
        ClickGUI.method_25402(class_11909(0.0, 0.0, 0), false)
        type(", Auto Revive")
        assertTrue(RemovePerks.shouldRemove("§aAuto Revive I"))
        // 256 more chars are typed, but the value stops at 256 in all.
        type("x".repeat(256))
        val perks = setting<String>(RemovePerks, "Perks")
        assertEquals(256, perks.value.length)

        moveMouseTo("Requeue Delay", 6 + 228 * 0.69, 30.0)
        ClickGUI.method_25402(class_11909(0.0, 0.0, 0), false)
        // The drag takes effect while drawing between the press and the release.
        drawClickGui()
        ClickGUI.method_25406(class_11909(0.0, 0.0, 0))
        assertEquals(21, DungeonQueue.requeueDelay)

        listOf(perks, setting<Any>(DungeonQueue, "Requeue Delay")).forEach { it.reset() }
        // A second right click on each module folds its settings back.
        listOf("Remove Perks", "Dungeon Queue").forEach { moveMouseTo(it); ClickGUI.method_25402(class_11909(0.0, 0.0, 1), false) }
        mc.field_1755 = null
    }

    @Test
    fun `the HUD editor moves a module's element by dragging and scales it by scrolling, and resetHuds puts it back`() {
        SecretsCounter.enabled = true
        val element = SecretsCounter.settings.filterIsInstance<HudElement>().single()
        mc.method_1507(HudManager)
        val editor = class_332()
        HudManager.method_25394(editor, 0, 0, 0f)
        assertTrue(editor.drawn.any { it.text == "§7Secrets: §b12" })

        // The press at 12, 82 lands inside the element at 10, 80.
        assertTrue(HudManager.method_25402(class_11909(12.0, 82.0, 0), false))
        HudManager.method_25394(class_332(), 102, 52, 0f)
        HudManager.method_25406(class_11909(102.0, 52.0, 0))
        // Moving the mouse to 102, 52 shifts the element by 90, -30, from 10, 80 to 100, 50.
        assertEquals(100 to 50, element.x to element.y)
        // One scroll step up raises the scale from 1.0 to 1.1.
        assertTrue(HudManager.method_25401(102.0, 52.0, 0.0, 1.0))
        assertEquals(1.1f, element.scale, 0.001f)

        HudManager.resetHuds()
        // The element is back at its default of 10, 80 at scale 1.
        assertEquals(Triple(10, 80, 1f), Triple(element.x, element.y, element.scale))
        SecretsCounter.enabled = false
        mc.field_1755 = null
    }
}
