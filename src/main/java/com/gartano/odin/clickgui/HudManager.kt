package com.gartano.odin.clickgui

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.events.core.skipUnlinked
import com.gartano.odin.features.ModuleManager
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_437

/**
 * Draws every shown HUD element of an enabled module on the HUD each frame, and is the HUD editor: a screen showing those elements'
 * examples, where the player drags an element to move it and scrolls over it to scale it.
 */
object HudManager : class_437(class_2561.method_43470("HUD Editor")) {
    /**
     * Drawn in list order, so a later element covers an earlier one and also wins the hover check.
     */
    val elements = ArrayList<HudElement>()

    /** Each element's scaled width and height as the editor last drew it. */
    private val sizes = HashMap<HudElement, Pair<Int, Int>>()
    private var dragging: HudElement? = null
    private var dragX = 0
    private var dragY = 0

    fun init() {
        on<RenderEvent.Hud> {
            // Skipped while the editor is open, since the editor draws the examples itself.
            if (mc.field_1755 !== HudManager) shownElements().forEach { draw(context, it, false) }
        }
    }

    /** Puts every element back where it was made, at its first scale. */
    fun resetHuds() {
        elements.forEach { it.resetPosition() }
    }

    /** The shown elements, but those of disabled modules. */
    private fun shownElements(): List<HudElement> {
        // An element found in a disabled module's settings is hidden; one held by no module stays
        // shown.
        val disabled = ModuleManager.modulesByCategory.values.flatten().filter { !it.enabled }.flatMap { it.settings }.toSet()
        return elements.filter { it.isShown() && it !in disabled }
    }

    private fun draw(context: class_332, element: HudElement, example: Boolean): Pair<Int, Int> {
        val matrices = context.method_51448()
        matrices.pushMatrix()
        matrices.translate(element.x.toFloat(), element.y.toFloat())
        // Translated first, so the element is scaled about its own top-left corner.
        matrices.scale(element.scale)
        // When skipUnlinked gives null, the size counts as 0 by 0.
        val size = skipUnlinked({ "The HUD element ${element.name}" }) { element.render(context, example) } ?: (0 to 0)
        matrices.popMatrix()
        return size
    }

    private fun hovered(mouseX: Double, mouseY: Double): HudElement? = shownElements().lastOrNull { element ->
        val (width, height) = sizes[element] ?: return@lastOrNull false
        mouseX in element.x.toDouble()..(element.x + width).toDouble() && mouseY in element.y.toDouble()..(element.y + height).toDouble()
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        dragging?.let {
            // The element follows the mouse minus the grab offset. Grabbed 15, 8 inside it, with
            // the mouse at 200, 100, it moves to 185, 92.
            it.x = mouseX - dragX
            it.y = mouseY - dragY
        }
        for (element in shownElements()) {
            val (width, height) = draw(context, element, true)
            // draw gives the unscaled size; 100 wide at scale 1.5 is stored as 150.
            val size = (width * element.scale).toInt() to (height * element.scale).toInt()
            sizes[element] = size
            // A faint box over the element shows the area that is dragged.
            context.method_25294(element.x, element.y, element.x + size.first, element.y + size.second, 0x40FFFFFF)
        }
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        // A click on no element returns false and starts no drag.
        val element = hovered(click.comp_4798(), click.comp_4799()) ?: return false
        dragging = element
        dragX = click.comp_4798().toInt() - element.x
        dragY = click.comp_4799().toInt() - element.y
        return true
    }

    override fun method_25406(click: class_11909): Boolean {
        dragging = null
        return true
    }

    override fun method_25401(mouseX: Double, mouseY: Double, horizontalAmount: Double, verticalAmount: Double): Boolean {
        val element = hovered(mouseX, mouseY) ?: return false
        // Each scroll step adds 0.1, clamped to 0.5–5; 4.95 + 0.1 gives 5.
        element.scale = (element.scale + verticalAmount.toFloat() * 0.1f).coerceIn(0.5f, 5f)
        return true
    }

    override fun method_25432() {
        // Closing mid-drag clears the drag, so on reopening no element follows the mouse.
        dragging = null
        ModuleManager.saveConfig()
    }
}
