package com.gartano.odin

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.events.InputEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.render.Camera
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.ServerUtils
import net.minecraft.class_156
import net.minecraft.class_2761
import net.minecraft.class_2923
import net.minecraft.class_3675
import net.minecraft.class_5498
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CoreTest {
    /**
     * Modules and settings are shared objects, so each test sets back what it changes or later
     * tests see it.
     */
    private val game = TestGame.start()
    private val mc = game.mc

    @Test
    fun `settings are saved to the config file and read back`() {
        ClickGUIModule.enabled = true
        val color = setting<Color>(ClickGUIModule, "Color")
        color.value = Color(1, 2, 3)
        ModuleManager.saveConfig()
        ClickGUIModule.enabled = false
        // Both values are changed after saving, so the asserts below can only pass if loading
        // brings back the saved ones.
        color.value = Color(9, 9, 9)

        ModuleManager.loadConfig()

        assertTrue(ClickGUIModule.enabled)
        assertEquals(Color(1, 2, 3).rgba, ClickGUIModule.color.rgba)
        // The saved file still holds enabled true until the next save.
        ClickGUIModule.enabled = false
    }

    @Test
    fun `a key press runs the action of the keybind bound to it`() {
        // The screen starts empty so the first press shows that a key with no binding opens
        // nothing.
        mc.field_1755 = null
        InputEvent(class_3675.class_307.field_1668.method_1447(65)).postAndCatch()
        assertEquals(null, mc.field_1755)

        InputEvent(class_3675.class_307.field_1668.method_1447(344)).postAndCatch()
        assertEquals(ClickGUI, mc.field_1755)
    }

    @Test
    fun `a module hears events only while it is enabled`() {
        val options = mc.field_1690
        options.method_31043(class_5498.field_26666)
        Camera.enabled = false
        // With Camera off the tick must leave the perspective as it was set.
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
        // The pong reports a send time 100 ms in the past, so the measured ping is at least 100
        // and at most the time since then.
        val sent = class_156.method_658() - 100
        game.receive(class_2923(sent))
        assertTrue(ServerUtils.averagePing in 100..(class_156.method_658() - sent).toInt())

        // Once the log holds samples, their mean wins over the measured time: 40 and 80 give 60.
        log.samples.addAll(listOf(40L, 80L))
        game.receive(class_2923(class_156.method_658()))
        assertEquals(60, ServerUtils.averagePing)
    }

    @Test
    fun `tps comes from the time between world time packets`() {
        game.receive(class_2761(0))
        // Waits out a second on the clock the code reads, then bounds the tps by the time read around the second packet
        val first = ServerUtils.lastReceive
        while (System.currentTimeMillis() - first < 1100) Thread.sleep(10)
        val before = System.currentTimeMillis()
        game.receive(class_2761(20))
        val after = System.currentTimeMillis()
        // 20 ticks over the measured gap in ms; a gap of 1100 ms gives 20000 / 1101, about 18.2.
        assertTrue(ServerUtils.tps in 20000f / (after - first + 1)..20000f / (before - first + 1), "tps ${ServerUtils.tps}")
    }
}
