package com.gartano.odin

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.clickgui.SearchBar
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.StringSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.render.drawHudText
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

    private fun moveMouseTo(text: String) {
        val drawn = NVGRenderer.drawn.first { it.text == text }
        mc.field_1729.x = drawn.values[0].toDouble() + 2
        mc.field_1729.y = drawn.values[1].toDouble() + 2
    }

    private fun type(text: String) = text.forEach { ClickGUI.method_25400(class_11905(it.code)) }

    @Test
    fun `in the click GUI a left click on a module toggles it, a right click opens its settings, and the search filters modules`() {
        mc.method_1507(ClickGUI)
        ClickGUI.method_25423(mc, 960, 540)
        ClickGUIModule.enabled = false
        drawClickGui()
        moveMouseTo("Click GUI")
        ClickGUI.method_25402(class_11909(0.0, 0.0, 0), false)
        assertTrue(ClickGUIModule.enabled)
        ClickGUI.method_25402(class_11909(0.0, 0.0, 1), false)
        assertTrue("Scale" in drawClickGui())

        mc.field_1729.x = 800.0
        mc.field_1729.y = 965.0
        ClickGUI.method_25402(class_11909(0.0, 0.0, 0), false)
        type("CLICK")
        val shown = drawClickGui()
        assertEquals(listOf("Click GUI"), ModuleManager.modules.keys.filter { it.isNotEmpty() && it in shown })
        type("x")
        assertFalse("Click GUI" in drawClickGui())

        SearchBar.currentSearch = ""
        ClickGUIModule.enabled = false
        mc.field_1755 = null
    }

    @Test
    fun `a string setting takes typed text up to its length and a slider sets its number in steps`() {
        val text = StringSetting("Name", "", 3, "")
        text.render(0f, 0f, 10f, 35f)
        assertTrue(text.mouseClicked(10f, 35f, class_11909(0.0, 0.0, 0)))
        "abcd".forEach { text.keyTyped(class_11905(it.code)) }
        assertEquals("abc", text.value)

        val number = NumberSetting("Number", 1f, 0f, 10f, 0.5f)
        mc.field_1729.x = 6.0 + 228 * 0.33
        mc.field_1729.y = 36.0
        number.render(0f, 0f, mc.field_1729.x.toFloat(), 36f)
        assertTrue(number.mouseClicked(mc.field_1729.x.toFloat(), 36f, class_11909(0.0, 0.0, 0)))
        number.render(0f, 0f, mc.field_1729.x.toFloat(), 36f)
        assertEquals(3.5f, number.value)
    }

    @Test
    fun `an enabled HUD element is drawn on the HUD with its text and a disabled one is not`() {
        val element = HudElement("Test HUD", 10, 20) { context, example -> context.drawHudText(if (example) "example" else "live", 0, 0) }
        mc.field_1755 = null
        val shown = class_332()
        RenderEvent.Hud(shown).postAndCatch()
        assertTrue(shown.drawn.any { it.text == "live" })

        element.enabled = false
        val hidden = class_332()
        RenderEvent.Hud(hidden).postAndCatch()
        assertFalse(hidden.drawn.any { it.text == "live" })
        HudManager.elements.remove(element)
    }

    @Test
    fun `the HUD editor moves an element by dragging and scales it by scrolling, and resetHuds puts it back`() {
        val element = HudElement("Movable", 10, 20) { context, _ -> context.drawHudText("movable", 0, 0) }
        mc.method_1507(HudManager)
        val editor = class_332()
        HudManager.method_25394(editor, 0, 0, 0f)
        assertTrue(editor.drawn.any { it.text == "movable" })

        assertTrue(HudManager.method_25402(class_11909(12.0, 22.0, 0), false))
        HudManager.method_25394(class_332(), 102, 52, 0f)
        HudManager.method_25406(class_11909(102.0, 52.0, 0))
        assertEquals(100 to 50, element.x to element.y)
        assertTrue(HudManager.method_25401(102.0, 52.0, 0.0, 1.0))
        assertEquals(1.1f, element.scale, 0.001f)

        HudManager.resetHuds()
        assertEquals(Triple(10, 20, 1f), Triple(element.x, element.y, element.scale))
        HudManager.elements.remove(element)
        mc.field_1755 = null
    }
}
