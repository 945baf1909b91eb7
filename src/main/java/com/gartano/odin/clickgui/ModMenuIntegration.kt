/*
 * Registers with Mod Menu so its config button opens the ClickGUI screen.
 */
package com.gartano.odin.clickgui

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi

import net.minecraft.class_437

class ModMenuIntegration : ModMenuApi {

    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> {
        // The factory ignores the parent screen and returns the same ClickGUI object every time.
        return ConfigScreenFactory<class_437> { ClickGUI }
    }
}
