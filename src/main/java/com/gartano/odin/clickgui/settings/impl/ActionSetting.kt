package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.events.core.skipUnlinked
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11909

/**
 * A button in the settings list that runs [value] when clicked.
 */
class ActionSetting(name: String, desc: String = "", override val default: () -> Unit) : RenderableSetting<() -> Unit>(name, desc) {
    /**
     * A var, so the action can be replaced after construction.
     */
    override var value: () -> Unit = default

    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)
        // The button is inset 6 at the sides and 5 at the top and bottom, so it is 228 by 30 at
        // the default size.
        NVGRenderer.rect(x + 6f, y + 5f, width - 12f, height - 10f, ClickGUI.color.rgba, 5f)
        NVGRenderer.hollowRect(x + 6f, y + 5f, width - 12f, height - 10f, 1.5f, ClickGUIModule.color.rgba, 5f)
        NVGRenderer.text(name, x + (width - NVGRenderer.textWidth(name, 16f, NVGRenderer.defaultFont)) / 2f, y + height / 2f - 8f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        return height
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        // Only a left click counts, and the hit area is the whole setting row, not just the
        // button.
        if (click.method_74245() != 0 || !isHovered()) return false
        // Runs the action through skipUnlinked, labelled with the setting's name.
        skipUnlinked({ "The action of $name" }) { value() }
        return true
    }
}
