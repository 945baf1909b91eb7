package com.gartano.odin.features.impl.render

import com.gartano.odin.OdinMod.mc
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2828
import kotlin.math.floor
import kotlin.math.sign

/**
 * Finds where an etherwarp lands (the first block along the look, walking the blocks the line crosses) and warps the
 * player there.
 */
object EtherwarpHelper {
    /**
     * Casts [distance] blocks along the player's look from the eyes at [position] (the player's position when null).
     * With [etherWarp] the hit block is a success only when the two blocks above it are free; without, any hit is.
     */
    fun getEtherPos(position: class_243?, distance: Double, etherWarp: Boolean): Etherwarp.EtherPos {
        // Without a player or a world the result is a failure with no position.
        val player = mc.field_1724 ?: return Etherwarp.EtherPos(false, null, null)
        val world = mc.field_1687 ?: return Etherwarp.EtherPos(false, null, null)
        // The cast starts at eye height: 1.54 above the feet in the first case, 1.62 otherwise.
        val start = (position ?: player.method_73189()).method_1031(0.0, if (player.method_5715()) 1.54 else 1.62, 0.0)
        val look = player.method_5720()
        val x = doubleArrayOf(start.field_1352, start.field_1351, start.field_1350)
        val dir = doubleArrayOf(look.field_1352, look.field_1351, look.field_1350)
        val block = IntArray(3) { floor(x[it]).toInt() }
        val step = IntArray(3) { sign(dir[it]).toInt() }
        // delta is the distance along the look that crosses one block on that axis; a zero
        // component gets MAX_VALUE so that axis is never stepped.
        val delta = DoubleArray(3) { if (dir[it] == 0.0) Double.MAX_VALUE else 1 / kotlin.math.abs(dir[it]) }
        // next is the distance to the first boundary on each axis: at x = 10.25 with a component
        // of 0.5 moving up, (11 - 10.25) * 2 = 1.5.
        val next = DoubleArray(3) { if (step[it] > 0) (block[it] + 1 - x[it]) * delta[it] else (x[it] - block[it]) * delta[it] }
        var travelled = 0.0
        // travelled is where the current block was entered, so a block entered at exactly distance
        // is still checked.
        while (travelled <= distance) {
            val pos = class_2338(block[0], block[1], block[2])
            val state = world.method_8320(pos)
            // The first non-air block ends the cast. For etherwarp it succeeds only when the two
            // blocks above it are air.
            if (!state.method_26215()) {
                val free = world.method_8320(pos.method_10084()).method_26215() && world.method_8320(pos.method_10084().method_10084()).method_26215()
                return Etherwarp.EtherPos(!etherWarp || free, pos, state)
            }
            // The nearest boundary is crossed next; on a tie minBy takes the lowest axis index.
            val axis = next.indices.minBy { next[it] }
            travelled = next[axis]
            next[axis] += delta[axis]
            block[axis] += step[axis]
        }
        return Etherwarp.EtherPos(false, null, null)
    }

    /** Puts the player on top of a successful target at once and tells the server, without waiting for it to move us. */
    fun sendEtherwarpWithBypass(etherPos: Etherwarp.EtherPos) {
        // Only a successful cast with a position moves the player.
        val pos = etherPos.pos?.takeIf { etherPos.succeeded } ?: return
        val player = mc.field_1724 ?: return
        // The landing point is the block's horizontal centre, 1.05 above its bottom: block (10,
        // 64, -3) gives (10.5, 65.05, -2.5).
        val (x, y, z) = Triple(pos.method_10263() + 0.5, pos.method_10264() + 1.05, pos.method_10260() + 0.5)
        // The packet goes out before the local move, and the velocity is zeroed after it.
        player.field_3944.method_52787(class_2828.class_2830(x, y, z, player.method_36454(), player.method_36455(), true, false))
        player.method_5814(x, y, z)
        player.method_18800(0.0, 0.0, 0.0)
    }
}
