/*
 * Reacts to a received packet by checking that the held item's custom-data id and the packet's
 * sound match, then reads a percentage from the item's lore and reports 1.5 times it, as the
 * Ragnarock settings allow.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.alert
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2767
import net.minecraft.class_310
import net.minecraft.class_3417
import net.minecraft.class_9279
import net.minecraft.class_9290
import net.minecraft.class_9334

internal object RagnarockOnReceive : (class_2767, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2767, event: PacketEvent.Receive) {
        // Exact float equality, so only packets carrying precisely this value pass.
        if (packet.method_11892() != 1.4920635f) return
        val item = class_310.method_1551().field_1724?.method_6047()
        val customData = item?.method_58695(class_9334.field_49628, class_9279.field_49302)?.method_57461()
        val id = customData?.method_10558(u3bau3c0u3b2u3b4u3b3.ξτ("")) ?.orElse(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        // With no player or held item the id is null, which never equals the expected string, so
        // the handler stops here.
        if (id != u3bau3c0u3b2u3b4u3b3.ξτ("")) return
        val matchesSound = class_3417.field_57074.entries.any { (_, value) ->
            value.comp_3780().comp_349().comp_3319() == packet.method_11894().comp_349().comp_3319()
        }
        if (!matchesSound) return
        if (Ragnarock.castMessage) modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        // Without lore the handler returns, but the cast message above has already been sent.
        val lore = class_310.method_1551().field_1724?.method_6047()?.method_58695(class_9334.field_49632, class_9290.field_49340)?.comp_2401() ?: return
        // The first lore line with the strength prefix holds the base value
        val line = lore.map { it.string }.firstOrNull { it.startsWith(u3bau3c0u3b2u3b4u3b3.ξτ("")) }
        // A missing line or failed match yields 0, so an alert of 0 can still appear.
        val percent = if (line != null) Ragnarock.strengthRegex.find(line)?.groups?.get(1)?.value?.toIntOrNull() ?: 0 else 0
        // Truncates toward zero, so 40 gives 60 and 25 gives 37.
        val value = ((percent * 1.5).toInt())
        if (Ragnarock.strengthGainedMessage) {
            alert(u3bau3c0u3b2u3b4u3b3.ξτ("") + value)
            // The announcement depends on the alert setting too and never appears without it.
            if (Ragnarock.announceStrengthGained) {
                modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") +value)
            }
        }
    }

}
