package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.features.Module
import org.lwjgl.glfw.GLFW

/**
 * Keys that send a SkyBlock command while the module is enabled and the player is in SkyBlock.
 */
object CommandKeybinds : Module("Command Keybinds", "Keys that send SkyBlock commands.") {
    /**
     * Each key defaults to GLFW_KEY_UNKNOWN, so nothing fires until one is bound; the actions
     * check enabled and SkyBlock themselves, as CommandKeybindsStorage does.
     */
    private val dungeonHub by KeybindSetting("Dungeon Hub", GLFW.GLFW_KEY_UNKNOWN, "Warps to the dungeon hub.").onPress(CommandKeybindsDhub)
    private val equipment by KeybindSetting("Equipment", GLFW.GLFW_KEY_UNKNOWN, "Opens the equipment menu.").onPress(CommandKeybindsEquipment)
    private val storage by KeybindSetting("Storage", GLFW.GLFW_KEY_UNKNOWN, "Opens the storage menu.").onPress(CommandKeybindsStorage)
    private val wardrobe by KeybindSetting("Wardrobe", GLFW.GLFW_KEY_UNKNOWN, "Opens the wardrobe.").onPress(CommandKeybindsWardrobe)
    private val pets by KeybindSetting("Pets", GLFW.GLFW_KEY_UNKNOWN, "Opens the pets menu.").onPress(PetsKeybindAction)
    private val potionBag by KeybindSetting("Potion Bag", GLFW.GLFW_KEY_UNKNOWN, "Opens the potion bag.").onPress(PotionKeybindAction)
}
