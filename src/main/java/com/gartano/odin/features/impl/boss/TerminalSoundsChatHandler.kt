/*
 * Plays a sound when a dungeon chat message fully matches TerminalSounds.startRegex or endRegex.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_3417

object TerminalSoundsChatHandler : ((ChatPacketEvent) -> Unit) {
    override fun invoke(event: ChatPacketEvent) {
        // Outside dungeons, or with clickSounds off, it returns before either regex is tested.
        if (!DungeonUtils.inDungeons || !TerminalSounds.clickSounds) return
        // Only the first matching branch runs, so a message that matches both regexes plays the
        // sound once.
        if (TerminalSounds.startRegex.matches(event.value)) {
            TerminalSounds.playSound(class_3417.field_14622.comp_349())
        } else if (TerminalSounds.endRegex.matches(event.value)) {
            TerminalSounds.playSound(class_3417.field_14622.comp_349())
        }
    }

}
