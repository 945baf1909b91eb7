package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_2558
import net.minecraft.class_2561
import net.minecraft.class_2568
import net.minecraft.class_2583

internal object PuzzleSolversChat : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        if (!DungeonUtils.inClear) return

        if (PuzzleSolvers.isPuzzleCopyEnabled()
            && (ScanUtils.currentRoom?.data?.type == RoomType.PUZZLE)
        ) {
            PuzzleSolvers.puzzleRegex.find(event.value)?.destructured?.let { modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""), style = class_2583.field_24360.method_10958(class_2558.class_10609(u3bau3c0u3b2u3b4u3b3.ξτ(""))).method_10949(
                    class_2568.class_10613(
                        class_2561.method_43470(
                            u3bau3c0u3b2u3b4u3b3.ξτ("")
                        )
                    ))
            ) }
        }

        if (PuzzleSolvers.weirdosSolver) {
            PuzzleSolvers.weirdosRegex.find(event.value)?.destructured?.let { (npc, pet) -> WeirdosSolver.onChat(npc, pet) }
        }

        if (PuzzleSolvers.quizSolver) QuizSolver.onMessage(event.value)
    }
}
