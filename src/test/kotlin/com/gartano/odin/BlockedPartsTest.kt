package com.gartano.odin

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.impl.dungeon.DungeonQueue
import com.gartano.odin.features.impl.skyblock.PlayerDisplay
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11909
import net.minecraft.class_332
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** A part that goes through a call site, which links nothing here, is skipped and the parts around it go on. */
class BlockedPartsTest {
    private val game = TestGame.start()
    private val mc = game.mc

    @Test
    fun `with the mana HUD unlinked a HUD pass still draws the queue timer and leaves the matrix stack balanced`() {
        PlayerDisplay.enabled = true
        DungeonQueue.enabled = true
        // With no screen open, the HUD pass draws as it does in game.
        mc.field_1755 = null
        game.chat("Party Finder > Your party has been queued in the dungeon finder!")
        val hud = class_332()
        RenderEvent.Hud(hud).postAndCatch()
        // Some drawn text must read as a number from 29 to 30; texts that aren't numbers count as
        // 0.
        assertTrue(hud.drawn.any { (it.text.toFloatOrNull() ?: 0f) in 29f..30f }, hud.drawn.toString())
        // If pushes and pops were matched, one extra pop finds the stack empty and throws.
        assertThrows(IllegalStateException::class.java) { hud.method_51448().popMatrix() }
        PlayerDisplay.enabled = false
        DungeonQueue.enabled = false
        DungeonQueue.isInQueue = false
    }

    @Test
    fun `the click GUI draws with Dungeon Map expanded, showing the settings whose condition can't be linked`() {
        mc.method_1507(ClickGUI)
        NVGRenderer.drawn.clear()
        ClickGUI.method_25394(class_332(), 0, 0, 0f)
        val module = NVGRenderer.drawn.first { it.text == "Dungeon Map" }
        // Aims 2 inside the position where the module's label was drawn.
        mc.field_1729.x = module.values[0].toDouble() + 2
        mc.field_1729.y = module.values[1].toDouble() + 2
        // Button 1 is the right mouse button.
        ClickGUI.method_25402(class_11909(0.0, 0.0, 1), false)
        NVGRenderer.drawn.clear()
        ClickGUI.method_25394(class_332(), 0, 0, 0f)
        val shown = NVGRenderer.drawn.mapNotNull { it.text }
        assertTrue("Unopened Room" in shown && "Wither Door" in shown, shown.toString())
        // A second right click at the same spot undoes the first before the screen is closed.
        ClickGUI.method_25402(class_11909(0.0, 0.0, 1), false)
        mc.field_1755 = null
    }
}
