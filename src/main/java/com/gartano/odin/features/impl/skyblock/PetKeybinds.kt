package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.clickgui.settings.impl.ListSetting
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.clickSlot
import com.gartano.odin.utils.modMessage
import net.minecraft.class_1713
import net.minecraft.class_1799
import net.minecraft.class_465
import net.minecraft.class_9279
import net.minecraft.class_9334
import org.lwjgl.glfw.GLFW

/**
 * In the pets menu, the pet keys click the pets of [ids] (added with the pet command) in their order.
 */
object PetKeybinds : Module("Pet Keybinds", "Keys that summon the pets of your pet list in the pets menu.") {
    /**
     * Place n in this list is the pet for key n, so order matters; only the first nine places have
     * keys.
     */
    val ids by ListSetting<String, MutableList<String>>("Pet List", mutableListOf(), PetKeybindsPetListType().type)
    val advanced by BooleanSetting("Advanced", false, "Shows the key of each place in the pet list.")
    private val pet1 by KeybindSetting("Pet 1", GLFW.GLFW_KEY_1, "Clicks the first pet of the list.").withDependency(Pet1Advanced)
    private val pet2 by KeybindSetting("Pet 2", GLFW.GLFW_KEY_2, "Clicks the second pet of the list.").withDependency(Pet2Advanced)
    private val pet3 by KeybindSetting("Pet 3", GLFW.GLFW_KEY_3, "Clicks the third pet of the list.").withDependency(PetKeybindsPet3Lambda)
    private val pet4 by KeybindSetting("Pet 4", GLFW.GLFW_KEY_4, "Clicks the fourth pet of the list.").withDependency(PetKeybindsPet4Lambda)
    private val pet5 by KeybindSetting("Pet 5", GLFW.GLFW_KEY_5, "Clicks the fifth pet of the list.").withDependency(PetKeybinds5Advanced)
    private val pet6 by KeybindSetting("Pet 6", GLFW.GLFW_KEY_6, "Clicks the sixth pet of the list.").withDependency(PetKeybinds6Advanced)
    /**
     * The cast throws if the lambda returns null, so its result has to be a non-null Boolean.
     */
    private val pet7 by KeybindSetting("Pet 7", GLFW.GLFW_KEY_7, "Clicks the seventh pet of the list.").withDependency { PetKeybindsPet7Lambda() as Boolean }
    private val pet8 by KeybindSetting("Pet 8", GLFW.GLFW_KEY_8, "Clicks the eighth pet of the list.").withDependency { PetKeybindsPet8Lambda() as Boolean }
    private val pet9 by KeybindSetting("Pet 9", GLFW.GLFW_KEY_9, "Clicks the ninth pet of the list.").withDependency(PetKeybindsPet9)

    /**
     * matches() needs the whole title, either "Pets" alone or with a page count such as "Pets
     * (1/3)".
     */
    private val petsMenuTitle = Regex("Pets(?: \\(\\d+/\\d+\\))?")

    /**
     * Reads the "uuid" string from the item's custom data; an item without one gives the default
     * instead of failing.
     */
    private val class_1799.petUUID: String
        get() = method_58695(class_9334.field_49628, class_9279.field_49302).method_57461().method_10558("uuid").orElse("")

    init {
        on<ScreenEvent.KeyPress>(PetKeybindsKeyPress)
        on<ScreenEvent.MouseClick>(PetKeybindsMouseHandler)
    }

    /** In the pets menu, a pet key (keyboard key or mouse button) clicks the pet at its place in the list; true when the key was used. */
    fun isPetKeybind(screen: class_465<*>, key: Int): Boolean {
        if (!petsMenuTitle.matches(screen.method_25440().string)) return false
        // The first binding equal to key gives the list place, so a key bound twice goes to the
        // lower place.
        val index = listOf(pet1, pet2, pet3, pet4, pet5, pet6, pet7, pet8, pet9).indexOfFirst { it.method_1444() == key }
        if (index == -1) return false
        // A key with no pet at its place still counts as handled, so the press is consumed and a
        // message is shown.
        val uuid = ids.getOrNull(index) ?: return true.also { modMessage("No pet is set for key ${index + 1}.") }
        val handler = screen.method_17577()
        val slot = handler.field_7761.firstOrNull { it.method_7677().petUUID == uuid }
            ?: return true.also { modMessage("Pet ${index + 1} is not on this page.") }
        // Clicks the found slot with button 0, using the open handler's sync id.
        mc.field_1724?.clickSlot(handler.field_7763, slot.field_7874, 0, class_1713.field_7790)
        return true
    }
}
