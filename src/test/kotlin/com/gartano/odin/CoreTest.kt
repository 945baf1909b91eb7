package com.gartano.odin

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.Setting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.InputEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.render.Camera
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.ServerUtils
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_2761
import net.minecraft.class_2923
import net.minecraft.class_3675
import net.minecraft.class_5498
import net.minecraft.class_7439
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CoreTest {
    private val game = TestGame.start()
    private val mc = game.mc

    @Test
    fun `settings are saved to the config file and read back`() {
        ClickGUIModule.enabled = true
        @Suppress("UNCHECKED_CAST")
        val color = ClickGUIModule.settings.first { it.name == "Color" } as Setting<Color>
        color.value = Color(1, 2, 3)
        ModuleManager.saveConfig()
        ClickGUIModule.enabled = false
        color.value = Color(9, 9, 9)

        ModuleManager.loadConfig()

        assertTrue(ClickGUIModule.enabled)
        assertEquals(Color(1, 2, 3).rgba, ClickGUIModule.color.rgba)
        ClickGUIModule.enabled = false
    }

    @Test
    fun `a key press runs the action of the keybind bound to it`() {
        mc.field_1755 = null
        InputEvent(class_3675.class_307.field_1668.method_1447(65)).postAndCatch()
        assertEquals(null, mc.field_1755)

        InputEvent(class_3675.class_307.field_1668.method_1447(344)).postAndCatch()
        assertEquals(ClickGUI, mc.field_1755)
    }

    @Test
    fun `a chat line from the server reaches chat listeners, which may cancel it, and the action bar does not`() {
        val heard = mutableListOf<String>()
        Any().on<ChatPacketEvent> { heard.add(value); if (value == "hide me") cancel() }

        assertFalse(game.receive(class_7439(class_2561.method_43470("hello"), false)))
        assertTrue(game.receive(class_7439(class_2561.method_43470("hide me"), false)))
        game.receive(class_7439(class_2561.method_43470("100/100❤"), true))

        assertEquals(listOf("hello", "hide me"), heard)
    }

    @Test
    fun `a module hears events only while it is enabled`() {
        val options = mc.field_1690
        options.method_31043(class_5498.field_26666)
        Camera.enabled = false
        TickEvent.End.postAndCatch()
        assertEquals(class_5498.field_26666, options.method_31044())

        Camera.enabled = true
        TickEvent.End.postAndCatch()
        assertEquals(class_5498.field_26664, options.method_31044())
        Camera.enabled = false
    }

    @Test
    fun `ping is averaged from the debug log, or is the measured ping when the log is empty`() {
        val log = mc.method_53526().method_53543()
        log.samples.clear()
        game.receive(class_2923(class_156.method_658() - 100))
        assertTrue(ServerUtils.averagePing in 100..150)

        log.samples.addAll(listOf(40L, 80L))
        game.receive(class_2923(class_156.method_658()))
        assertEquals(60, ServerUtils.averagePing)
    }

    @Test
    fun `tps comes from the time between world time packets`() {
        game.receive(class_2761(0))
        Thread.sleep(1000)
        game.receive(class_2761(20))
        assertTrue(ServerUtils.tps in 17f..19.99f, "tps ${ServerUtils.tps}")
    }

    @Test
    fun `a setting is shown only while its condition holds`() {
        var condition = false
        val setting = BooleanSetting("Shown", false, "").withDependency { condition }
        assertFalse(setting.isVisible)
        condition = true
        assertTrue(setting.isVisible)
    }
}
