package com.gartano.odin.clickgui

import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.features.Category
import com.gartano.odin.features.Module
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909

/**
 * A category's column in the click GUI, dragged by its header: its modules, widest name first, that match the search. A left click
 * on a module toggles it, a right click opens or closes its settings, drawn under it, with a row for each of its HUD elements
 * that a click turns on and off.
 */
class Panel(private val category: Category, private var x: Float, private var y: Float) {
    /**
     * Sorted once, when the panel is made. A category with no entry in modulesByCategory gives an
     * empty panel.
     */
    private val modules = ModuleManager.modulesByCategory[category].orEmpty().sortedWith(ModuleTextWidthComparator())
    private val openModules = HashSet<Module>()
    /** Where each module's row was last drawn. */
    private val rows = LinkedHashMap<Module, Float>()
    /**
     * Like rows, this is rebuilt every frame, so clicks only reach rows drawn in the last frame.
     * Both maps keep drawing order, so hit tests run top to bottom.
     */
    private val hudRows = LinkedHashMap<HudElement, Float>()
    private var dragging = false
    /**
     * The grab point's offset from the panel corner, kept so the panel does not jump to put its
     * corner under the cursor.
     */
    private var dragX = 0f
    private var dragY = 0f

    fun isDragging() = dragging

    fun render(mouseX: Float, mouseY: Float) {
        // The position moves before anything is drawn, so the rows and their hit areas use this
        // frame's position.
        if (dragging) {
            x = mouseX - dragX
            y = mouseY - dragY
        }
        NVGRenderer.rect(x, y, WIDTH, HEADER_HEIGHT, ClickGUI.backgroundColor.rgba, 5f)
        val title = category.displayName
        NVGRenderer.text(title, x + (WIDTH - NVGRenderer.textWidth(title, 20f, NVGRenderer.defaultFont)) / 2f, y + 10f, 20f, Colors.WHITE.rgba, NVGRenderer.defaultFont)

        rows.clear()
        hudRows.clear()
        var rowY = y + HEADER_HEIGHT
        // An empty search is contained in every name, so it shows all modules.
        for (module in modules.filter { it.name.contains(SearchBar.currentSearch, ignoreCase = true) }) {
            rows[module] = rowY
            NVGRenderer.rect(x, rowY, WIDTH, MODULE_HEIGHT, ClickGUI.color.rgba, 0f)
            NVGRenderer.text(module.name, x + 6f, rowY + 8f, 16f, (if (module.enabled) ClickGUIModule.color else Colors.WHITE).rgba, NVGRenderer.defaultFont)
            if (isInside(mouseX, mouseY, rowY, MODULE_HEIGHT)) ClickGUI.description.show(module.description, mouseX, mouseY)
            rowY += MODULE_HEIGHT
            // A closed module takes only its own row.
            if (module !in openModules) continue
            // Each setting returns its own height: 50 for a NumberSetting, 40 for the others
            // shown, so the rows below shift by that much.
            for (setting in settingsOf(module)) rowY += setting.render(x, rowY, mouseX, mouseY)
            for (hud in module.settings.filterIsInstance<HudElement>().filter { it.isVisible }) {
                hudRows[hud] = rowY
                NVGRenderer.text(hud.name, x + 6f, rowY + 12f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
                NVGRenderer.rect(x + WIDTH - 30f, rowY + 10f, 20f, 20f, (if (hud.enabled) ClickGUIModule.color else ClickGUI.backgroundColor).rgba, 5f)
                rowY += HUD_HEIGHT
            }
        }
    }

    /** The dragged panel, drawn last, with its header outlined. */
    fun renderDragged(mouseX: Float, mouseY: Float) {
        // Draws the panel the usual way, then outlines the header on top.
        render(mouseX, mouseY)
        NVGRenderer.hollowRect(x, y, WIDTH, HEADER_HEIGHT, 2f, ClickGUIModule.color.rgba, 5f)
    }

    fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        // Only a left click on the header starts a drag. The header is checked before the rows, so
        // it wins.
        if (click.method_74245() == 0 && isInside(mouseX, mouseY, y, HEADER_HEIGHT)) {
            dragging = true
            dragX = mouseX - x
            dragY = mouseY - y
            return true
        }
        // A module's row is tested before its settings. The first hit returns, so one click acts
        // once at most.
        for ((module, rowY) in rows) {
            if (isInside(mouseX, mouseY, rowY, MODULE_HEIGHT)) {
                when (click.method_74245()) {
                    0 -> module.toggle()
                    // remove returns false when the module was not open, so a right click flips
                    // its open state.
                    1 -> if (!openModules.remove(module)) openModules.add(module)
                }
                return true
            }
            // The open module's visible settings are tried in order. The first that takes the
            // click stops the search.
            if (module in openModules && settingsOf(module).any { it.mouseClicked(mouseX, mouseY, click) }) return true
        }
        // A click on a HUD row is always consumed, but only a left click turns the element on or
        // off.
        val hud = hudRows.entries.firstOrNull { isInside(mouseX, mouseY, it.value, HUD_HEIGHT) }?.key ?: return false
        if (click.method_74245() == 0) hud.enabled = !hud.enabled
        return true
    }

    fun mouseReleased(click: class_11909) {
        // Every open setting gets the release, even if the mouse has left it, so a slider drag
        // ends wherever the button comes up.
        dragging = false
        openSettings().forEach { it.mouseReleased(click) }
    }

    /**
     * Keys go only to the settings of open modules drawn this frame, so a module hidden by the
     * search gets no input.
     */
    fun keyTyped(input: class_11905): Boolean = openSettings().any { it.keyTyped(input) }

    fun keyPressed(input: class_11908): Boolean = openSettings().any { it.keyPressed(input) }

    /**
     * Both edges count, so a point on the line between two rows hits the earlier one in drawing
     * order.
     */
    private fun isInside(mouseX: Float, mouseY: Float, top: Float, height: Float) = mouseX in x..x + WIDTH && mouseY in top..top + height

    private fun settingsOf(module: Module) = module.settings.filterIsInstance<RenderableSetting<*>>().filter { it.isVisible }

    /** The settings drawn this frame. */
    private fun openSettings() = rows.keys.filter { it in openModules }.flatMap { settingsOf(it) }

    private companion object {
        /**
         * All sizes are in click-GUI units. A panel is as wide as RenderableSetting's default
         * width.
         */
        const val WIDTH = 240f
        const val HEADER_HEIGHT = 40f
        const val MODULE_HEIGHT = 32f
        const val HUD_HEIGHT = 40f
    }
}
