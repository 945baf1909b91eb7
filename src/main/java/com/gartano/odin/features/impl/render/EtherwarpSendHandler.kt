/*
 * Reacts to an outgoing packet event by simulating a warp on the single-player island. It checks
 * the location, the held item's data and the sneak state, then takes the target block from
 * Etherwarp.etherPos(). If that result succeeded, it sends a position packet for the spot above
 * the block, moves the local player there, stops its motion and plays a sound. The handler keeps
 * no state of its own; everything it reads comes from Etherwarp.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object EtherwarpSendHandler : Function2<net.minecraft.class_2886, PacketEvent.Send, Unit> {
    override fun invoke(packet: net.minecraft.class_2886, event: PacketEvent.Send) {
        if (!com.gartano.odin.utils.skyblock.LocationUtils.isOnIslands(com.gartano.odin.utils.skyblock.Island.SinglePlayer)) return
        if (selectedItemNbt() == null) return
        // While not sneaking, only the matching held item may trigger the warp
        if (mc().field_1724?.method_5715() == false &&
            heldItemNbt()?.method_10558(u3bau3c0u3b2u3b4u3b3.ξτ(""))?.orElse(u3bau3c0u3b2u3b4u3b3.ξτ("")) != u3bau3c0u3b2u3b4u3b3.ξτ("")
        ) return
        val etherPos = etherPos() ?: return
        val block = etherBlock(etherPos) ?: return
        // Fetches the position again and stops only when one exists and did not succeed; a null
        // result maps to 0 and lets the warp continue.
        if ((currentEtherPos()?.let { if (!isEtherValid(it)) 1 else 0 } ?: 0) != 0) return
        // Targets the block's horizontal centre, 1.05 above its base, so block (10, 64, -3)
        // becomes (10.5, 65.05, -2.5); the rotation falls back to 0 if there is no player.
        mc().field_1724?.field_3944?.method_52787(net.minecraft.class_2828.class_2830(
            block.method_10263().toDouble() + 0.5,
            block.method_10264().toDouble() + 1.05,
            block.method_10260().toDouble() + 0.5,
            mc().field_1724?.method_36454() ?: 0f,
            mc().field_1724?.method_36455() ?: 0f,
            false,
            false,
        ))
        // Sets the local position to the same coordinates that were just sent.
        mc().field_1724?.method_5814(block.method_10263().toDouble() + 0.5, block.method_10264().toDouble() + 1.05, block.method_10260().toDouble() + 0.5)
        mc().field_1724?.method_18800(0.0, 0.0, 0.0)
        // A fixed sound at volume 1 is the fallback when the sounds setting is off.
        if (Etherwarp.sounds) Etherwarp.playSoundSpec(Etherwarp.soundAction())
        else playSound(net.minecraft.class_3417.field_15086, 0.53968257f)
    }

    private fun mc(): net.minecraft.class_310 = Etherwarp.mc

    private fun selectedItemNbt(): net.minecraft.class_2487? = Etherwarp.selectedItemNbt()

    private fun heldItemNbt(): net.minecraft.class_2487? = Etherwarp.selectedItemNbt()

    private fun etherPos(): Etherwarp.EtherPos? = Etherwarp.etherPos()

    private fun etherBlock(etherPos: Etherwarp.EtherPos): net.minecraft.class_2338? = etherPos.pos

    private fun currentEtherPos(): Etherwarp.EtherPos? = Etherwarp.etherPos()

    private fun isEtherValid(etherPos: Etherwarp.EtherPos): Boolean = etherPos.succeeded

    // Plays the sound at the default volume
    private fun playSound(soundEvent: net.minecraft.class_3414, pitch: Float) = com.gartano.odin.utils.playSound(soundEvent, 1f, pitch)

}
