package com.gartano.odin.clickgui

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.features.Category
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.animations.LinearAnimation
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

/**
 * The click GUI screen: a panel per category listing its modules and their settings, and a search bar that filters them.
 * It is drawn through NanoVG in click-GUI units (framebuffer pixels / ClickGUIModule.guiScale), and takes the mouse in them.
 */
object ClickGUI : class_437(class_2561.method_43470("Click GUI")) {
    val color = Color(38, 38, 38, 0.7f)
    val backgroundColor = Color(21, 22, 23, 0.8f)
    /**
     * Built on first use, one per category, 260 units apart from x = 10, e.g. the third at 10 + 2
     * × 260 = 530.
     */
    val panels by lazy { Category.entries.mapIndexed { i, category -> Panel(category, 10f + i * 260f, 10f) } }
    val openAnimation = LinearAnimation<Float>(200)
    val description = Description()

    /**
     * The raw cursor in window pixels divided by guiScale, not the int position the game passes;
     * 600 at guiScale 2 gives 300.
     */
    private val mouseX: Float get() = mc.field_1729.method_1603().toFloat() / ClickGUIModule.guiScale
    private val mouseY: Float get() = mc.field_1729.method_1604().toFloat() / ClickGUIModule.guiScale

    /**
     * The game calls init each time the screen opens, so the open animation restarts every time.
     */
    override fun method_25426() {
        openAnimation.start()
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        ClickGUIRenderHandler(context)()
        // Ends the frame begun inside ClickGUIRenderHandler; the two must stay paired.
        NVGRenderer.endFrame()
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean =
        SearchBar.mouseClicked(mouseX, mouseY, click) || panels.reversed().any { it.mouseClicked(mouseX, mouseY, click) }

    override fun method_25406(click: class_11909): Boolean {
        SearchBar.mouseReleased()
        panels.forEach { it.mouseReleased(click) }
        // Every release is sent to all panels and always counts as handled.
        return true
    }

    override fun method_25400(input: class_11905): Boolean = SearchBar.keyTyped(input) || panels.any { it.keyTyped(input) }

    override fun method_25404(input: class_11908): Boolean =
        SearchBar.keyPressed(input) || panels.any { it.keyPressed(input) } || super.method_25404(input)

    override fun method_25432() {
        // The config is saved each time the screen closes.
        ModuleManager.saveConfig()
    }

    /** The description of what the mouse is over; shown for the frame it was set in, over the panels. */
    class Description {
        private var text = ""
        private var x = 0f
        private var y = 0f

        fun show(text: String, x: Float, y: Float) {
            this.text = text
            this.x = x
            this.y = y
        }

        fun render() {
            if (text.isEmpty()) return
            // The box starts 10 right of x, 12 wider than the text and 26 tall; the text sits 6
            // inside its left edge and 5 below its top.
            NVGRenderer.rect(x + 10f, y, NVGRenderer.textWidth(text, 16f, NVGRenderer.defaultFont) + 12f, 26f, backgroundColor.rgba, 5f)
            NVGRenderer.text(text, x + 16f, y + 5f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
            text = ""
        }
    }
}
