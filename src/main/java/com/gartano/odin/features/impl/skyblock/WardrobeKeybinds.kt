package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.clickSlot
import net.minecraft.class_1713
import net.minecraft.class_1735
import net.minecraft.class_465
import org.lwjgl.glfw.GLFW

/**
 * In the wardrobe, keys that click a wardrobe slot of the page (slots 36 to 44), turn the page or unequip the worn set.
 */
object WardrobeKeybinds : Module("Wardrobe Keybinds", "Keys that equip wardrobe slots in the wardrobe.") {
    val advanced by BooleanSetting("Advanced", false, "Shows the page and unequip keys and the click options.")
    private val unequipKey by KeybindSetting("Unequip", GLFW.GLFW_KEY_UNKNOWN, "Unequips the worn set.").withDependency(WardrobeKeybindsUnequipCondition)
    private val nextPageKey by KeybindSetting("Next Page", GLFW.GLFW_KEY_RIGHT, "Goes to the next page.").withDependency(WardrobeKeybindsNextPageCondition)
    private val previousPageKey by KeybindSetting("Previous Page", GLFW.GLFW_KEY_LEFT, "Goes to the previous page.").withDependency(WardrobeKeybindsPreviousPageCondition)
    private val disallowUnequipping by BooleanSetting("Disallow Unequipping", false, "A slot's key does nothing while that set is worn.").withDependency(WardrobeKeybindsDisallowUnequippingCondition)
    private val closeAfterEquip by BooleanSetting("Close After Equip", false, "Closes the wardrobe after a set is clicked.").withDependency(WardrobeKeybindsCloseAfterEquipCondition)
    /**
     * The default is 200 ms, with a range of 0 to 1000 ms in steps of 50.
     */
    private val clickDelay by NumberSetting("Click Delay", 200L, 0, 1000, 50, "Key presses sooner than this after the last click are ignored.", "ms").withDependency(WardrobeKeybindsClickDelayCondition)
    private val wardrobe1 by KeybindSetting("Wardrobe 1", GLFW.GLFW_KEY_1, "Clicks the first slot of the page.")
    private val wardrobe2 by KeybindSetting("Wardrobe 2", GLFW.GLFW_KEY_2, "Clicks the second slot of the page.")
    private val wardrobe3 by KeybindSetting("Wardrobe 3", GLFW.GLFW_KEY_3, "Clicks the third slot of the page.")
    private val wardrobe4 by KeybindSetting("Wardrobe 4", GLFW.GLFW_KEY_4, "Clicks the fourth slot of the page.")
    private val wardrobe5 by KeybindSetting("Wardrobe 5", GLFW.GLFW_KEY_5, "Clicks the fifth slot of the page.")
    private val wardrobe6 by KeybindSetting("Wardrobe 6", GLFW.GLFW_KEY_6, "Clicks the sixth slot of the page.")
    private val wardrobe7 by KeybindSetting("Wardrobe 7", GLFW.GLFW_KEY_7, "Clicks the seventh slot of the page.")
    private val wardrobe8 by KeybindSetting("Wardrobe 8", GLFW.GLFW_KEY_8, "Clicks the eighth slot of the page.")
    private val wardrobe9 by KeybindSetting("Wardrobe 9", GLFW.GLFW_KEY_9, "Clicks the ninth slot of the page.")

    /**
     * Must match the whole title, e.g. "Wardrobe (1/2)". Any other screen is left alone.
     */
    private val wardrobeTitle = Regex("Wardrobe \\(\\d+/\\d+\\)")
    /**
     * Slots 36 to 44 hold the page's nine sets, and Wardrobe N clicks FIRST_SLOT + N - 1.
     */
    private const val FIRST_SLOT = 36
    private const val PREVIOUS_PAGE_SLOT = 45
    private const val NEXT_PAGE_SLOT = 53
    private var lastClick = 0L

    /**
     * A slot counts as worn when its item name contains "Equipped".
     */
    private val class_1735.isEquipped: Boolean get() = method_7677().method_7964().string.contains("Equipped")

    init {
        on<ScreenEvent.KeyPress>(WardrobeKeyPressHandler)
        on<ScreenEvent.MouseClick>(WardrobeClickHandler)
    }

    /** In the wardrobe, clicks the slot that the key (keyboard key or mouse button) stands for; true when the key was used. */
    fun handleKey(screen: class_465<*>, key: Int): Boolean {
        if (!wardrobeTitle.matches(screen.method_25440().string)) return false
        val handler = screen.method_17577()
        val slot = when (key) {
            // The keys are checked in this order. A key bound both to a page key and to a slot key
            // turns the page.
            nextPageKey.method_1444() -> NEXT_PAGE_SLOT
            previousPageKey.method_1444() -> PREVIOUS_PAGE_SLOT
            // With no worn set, the key is still consumed and nothing is clicked.
            unequipKey.method_1444() ->
                handler.field_7761.firstOrNull { it.field_7874 in FIRST_SLOT until FIRST_SLOT + 9 && it.isEquipped }?.field_7874 ?: return true
            else -> {
                val index = listOf(wardrobe1, wardrobe2, wardrobe3, wardrobe4, wardrobe5, wardrobe6, wardrobe7, wardrobe8, wardrobe9)
                    .indexOfFirst { it.method_1444() == key }
                // Not a wardrobe key, so false lets the event go on.
                if (index == -1) return false
                // The key is consumed without a click while its set is worn.
                if (disallowUnequipping && handler.method_7611(FIRST_SLOT + index).isEquipped) return true
                FIRST_SLOT + index
            }
        }
        // Presses inside the delay are consumed, not passed on. With the default, a press 150 ms
        // after a click does nothing.
        if (System.currentTimeMillis() - lastClick < clickDelay) return true
        lastClick = System.currentTimeMillis()
        // A click with button 0 on the chosen slot.
        mc.field_1724?.clickSlot(handler.field_7763, slot, 0, class_1713.field_7790)
        // Only slots below 45 (sets and unequip) close the screen. Page turns keep it open.
        if (closeAfterEquip && slot < PREVIOUS_PAGE_SLOT) mc.field_1724?.method_7346()
        return true
    }
}
