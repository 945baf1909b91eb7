/*
 * Handles terminal solve events by playing a sound chosen from the TerminalSounds flags.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.utils.playSound
import net.minecraft.class_3417

internal object SolveSoundHandler : (TerminalEvent.Solve) -> Unit {

    override fun invoke(solve: TerminalEvent.Solve) {
        // With clickSounds off or cancelLastClick on, no branch matches and nothing plays; turning
        // completeSounds on picks the provider's sound over the fixed one.
        when {
            TerminalSounds.clickSounds && !TerminalSounds.completeSounds && !TerminalSounds.cancelLastClick ->
                playSound(class_3417.field_14622.comp_349(), 8f, 4f)

            TerminalSounds.clickSounds && TerminalSounds.completeSounds && !TerminalSounds.cancelLastClick ->
                TerminalSounds.playSound(TerminalSounds.soundsProvider())
        }
    }
}
