package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TerminalEvent
import net.minecraft.class_3417

internal object SolveSoundHandler : (TerminalEvent.Solve) -> Unit {

    override fun invoke(solve: TerminalEvent.Solve) {
        when {
            TerminalSounds.shouldReplaceSounds && !TerminalSounds.isMuted && !TerminalSounds.isDisabled ->
                playSound(class_3417.field_14622.comp_349(), 8f, 4f)

            TerminalSounds.shouldReplaceSounds && TerminalSounds.isBlocked && !TerminalSounds.isLocked ->
                playSounds(soundsProvider())
        }
    }
}
