/*
 * Sends one chat line per wither dragon entry, built from its color code, padded name, state
 * label, spawn timer in seconds, spawn count, uuid and optional flags. Each line is pieced
 * together from several string builders and sent through modMessage. The command only reads dragon
 * state and WitherDragons.priorityDragon and changes neither.
 */
package com.gartano.odin.commands

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import com.gartano.odin.features.impl.boss.WitherDragonState
import com.gartano.odin.features.impl.boss.WitherDragons
import com.gartano.odin.features.impl.boss.WitherDragonsEnum
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.toFixed
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

class DragonListCommand : Command<Any> {
    override fun run(context: CommandContext<Any>?): Int {
        for (dragon in WitherDragonsEnum.entries) {
            val stateBuilder = StringBuilder()
            // Each of the three states appends its own label. The timer text that follows is added
            // whatever the state is.
            when (dragon.state) {
                WitherDragonState.ALIVE -> stateBuilder.append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
                WitherDragonState.SPAWNING -> stateBuilder.append(
                    u3bau3c0u3b2u3b4u3b3.ξτ(
                        ""
                    )
                )

                WitherDragonState.DEAD -> stateBuilder.append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            }
            // Spawn time in seconds, formatted with the default number of decimals
            val spawnSeconds = (dragon.timeLeft / 20.0f).toFixed()
            stateBuilder.append(u3bau3c0u3b2u3b4u3b3.ξτ("") + spawnSeconds + u3bau3c0u3b2u3b4u3b3.ξτ(""))
            val stateInfo = stateBuilder.toString()
            val spawnBuilder = StringBuilder()
            val spawnCount = dragon.spawnCount
            spawnBuilder.append(u3bau3c0u3b2u3b4u3b3.ξτ("") + spawnCount)
            val spawnInfo = spawnBuilder.toString()
            val uuidBuilder = StringBuilder()
            val uuid = dragon.uuid
            uuidBuilder.append(u3bau3c0u3b2u3b4u3b3.ξτ("") + uuid)
            val uuidInfo = uuidBuilder.toString()
            val flagsBuilder = StringBuilder()
            val flagList: MutableList<String?> = ArrayList()
            // This uses an identity check, so only the exact entry held as priorityDragon is
            // flagged. A null priorityDragon adds no flag.
            if (WitherDragons.priorityDragon === dragon) {
                flagList.add(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            }
            if (dragon.spawned) {
                flagList.add(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            }
            // The flag header and joined list are added only when at least one flag is set. With
            // both flags set, the priority flag comes first.
            if (flagList.isNotEmpty()) {
                flagsBuilder.append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
                flagsBuilder.append(flagList.joinToString(u3bau3c0u3b2u3b4u3b3.ξτ("")))
            }
            val flags = flagsBuilder.toString()
            val colorChar = dragon.colorCode
            val nameLength = 0x74402644.toInt() xor 0x74402643
            // padEnd adds trailing spaces to shorter names so the fields after them line up. Names
            // already at least nameLength long are left unchanged.
            val paddedName = dragon.name.padEnd(nameLength)

            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(
                ""
            ) + colorChar + u3bau3c0u3b2u3b4u3b3.ξτ(
                ""
            ) + paddedName + u3bau3c0u3b2u3b4u3b3.ξτ(
                ""
            ) + stateInfo + spawnInfo + uuidInfo + flags)
        }
        // The command returns SINGLE_SUCCESS on every run. It never reads context, so a null
        // context is fine.
        return Command.SINGLE_SUCCESS
    }
}
