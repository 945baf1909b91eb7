/*
 * Reads the main-hand item's custom data component, using the empty default when it has none,
 * converts it to NBT and sends it after a prefix as a chat message.
 */
package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.sendMessage
import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_1799
import net.minecraft.class_2487
import net.minecraft.class_9279
import net.minecraft.class_9334

class DevCommandHeldItemDataRunner<S>(): Command<Any> {
    override fun run(context: CommandContext<Any>): Int {
        val player = mc.field_1724
        val item: class_1799? = player?.method_6047()
        // custom data of the held item, or the empty default when it has none
        val nbt: class_2487? = item?.method_58695(class_9334.field_49628, class_9279.field_49302)?.method_57461()

        // With no player, nbt is null, and Kotlin string concatenation then appends the text
        // "null".
        sendMessage(u3bau3c0u3b2u3b4u3b3.ξτ("")+nbt)

        // Reports success even when nothing was read.
        return Command.SINGLE_SUCCESS
    }

}
