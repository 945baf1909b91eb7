/*
 * When the command runs, it checks whether the stack from method_6047 on the client's field_1724
 * has a matching itemId. If it does, that stack's itemUUID is removed from PetKeybinds.ids and the
 * configuration is saved through ModuleManager. A message is sent in each of the three outcomes,
 * and the command always reports SINGLE_SUCCESS.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.skyblock.PetKeybinds
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_310
import net.minecraft.class_9279
import net.minecraft.class_9334

// Custom data tag of the stack, empty when the stack has none
private val class_1799.customData: class_2487
    get() = method_58695(class_9334.field_49628, class_9279.field_49302).method_57461()

/**
 * Reads a string entry from the custom data and falls back to a default when the entry is absent.
 */
private val class_1799.itemId: String
    get() = customData.method_10558(u3bau3c0u3b2u3b4u3b3.ξτ("")).orElse(u3bau3c0u3b2u3b4u3b3.ξτ(""))

private val class_1799.itemUUID: String
    get() = customData.method_10558(u3bau3c0u3b2u3b4u3b3.ξτ("")).orElse(u3bau3c0u3b2u3b4u3b3.ξτ(""))

class PetCommandRemoveRunner<S> : Command<S> {
    override fun run(context: CommandContext<S>): Int {
        // A null field_1724 makes this comparison fail, so control goes to the else branch.
        if (minecraft().field_1724?.method_6047()?.itemId == u3bau3c0u3b2u3b4u3b3.ξτ("")) {
            val petId = minecraft().field_1724?.method_6047()?.itemUUID
            if (petId !in PetKeybinds.ids) {
                feedback(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            } else {
                PetKeybinds.ids.remove(petId)
                feedback(u3bau3c0u3b2u3b4u3b3.ξτ(""))
                // Saving only after a removal keeps the stored configuration in step with
                // PetKeybinds.ids.
                refreshModules()
            }
        } else {
            feedback(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        }
        return Command.SINGLE_SUCCESS
    }

    private fun minecraft(): class_310 = class_310.method_1551()

    private fun feedback(s: String) = modMessage(s)

    private fun refreshModules() = ModuleManager.saveConfig()
}
