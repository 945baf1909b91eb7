package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11909

/**
 * A heading in the settings list that opens and closes on a click; the settings under it depend on its value.
 */
class DropdownSetting(name: String, override val default: Boolean = false) : RenderableSetting<Boolean>(name, "") {
    /**
     * The value is whether the heading is open. It is not Saving, so it is not written to the
     * config.
     */
    override var value: Boolean = default

    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)
        NVGRenderer.text(name, x + 6f, y + height / 2f - 8f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        // Shows "-" while open and "+" while closed.
        NVGRenderer.text(if (value) "-" else "+", x + width - 20f, y + height / 2f - 8f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        return height
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        // Only a left click on the row flips it.
        if (click.method_74245() != 0 || !isHovered()) return false
        value = !value
        return true
    }
}
