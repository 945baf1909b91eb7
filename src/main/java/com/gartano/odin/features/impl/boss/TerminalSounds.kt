package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.playSound as playGameSound
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import net.minecraft.class_2767
import net.minecraft.class_3414
import net.minecraft.class_3417

/**
 * Replaces the sound of terminal clicks: the server's click sound is cancelled while a terminal is open, and a click on a slot to
 * click plays the chosen sound; solving a terminal plays the click sound or the chosen complete sound.
 */
object TerminalSounds : Module("Terminal Sounds", "Replaces the sounds of terminal clicks and completions.") {
    /**
     * The selector values index this list, so it must stay in step with soundNames: index 0 is
     * Pling and index 3 is Bat Hurt.
     */
    private val sounds = listOf(class_3417.field_14622.comp_349(), class_3417.field_14702, class_3417.field_15086, class_3417.field_14746)
    private val soundNames = listOf("Pling", "Firework", "Dragon Hurt", "Bat Hurt")

    val clickSounds by BooleanSetting("Click Sounds", true, "Replaces the sound of your terminal clicks.")
    /**
     * The stored value is an index into sounds; the default, Pling, is sounds[0].
     */
    private val clickSound by SelectorSetting("Click Sound", "Pling", soundNames, "The sound of a click.").withDependency(ClickSoundSettings)
    val completeSounds by BooleanSetting("Complete Sounds", false, "Plays a sound when you solve a terminal.")
    /**
     * The default, Firework, maps to sounds[1].
     */
    private val completeSound by SelectorSetting("Complete Sound", "Firework", soundNames, "The sound of a solved terminal.").withDependency(CompleteSoundSettingsLambda)
    val cancelLastClick by BooleanSetting("Cancel Last Click", false, "Plays no sound for the click that solves a terminal.").withDependency(CancelLastClick)

    /** The first and the last line of the terminal phase: Goldor's greeting and the core opening. */
    val startRegex = Regex("^\\[BOSS] Goldor: Who dares trespass into my domain\\?$")
    val endRegex = Regex("^The Core entrance is opening!$")

    init {
        on<ChatPacketEvent>(TerminalSoundsChatHandler)
        on<GuiEvent.CustomTermGuiClick>(TerminalSoundsClick)
        on<GuiEvent.SlotClick>(TerminalSoundsSlotClick)
        onReceive<class_2767>(SoundReceiveHandler)
        on<TerminalEvent.Solve>(SolveSoundHandler)
    }

    /** Plays [sound] as a terminal sound. */
    fun playSound(sound: class_3414) = playGameSound(sound, 1f, 1f)

    /** A click on [slot] of the open terminal: the click sound, when the slot is one to click. */
    fun playSound(slot: Int, button: Int) {
        // Only slots in the current solution play a sound; a null handler or null solution plays
        // nothing.
        if (TerminalUtils.currentHandler?.solution?.contains(slot) == true) playSound(sounds[clickSound])
    }

    /** The chosen complete sound. */
    fun soundsProvider(): class_3414 = sounds[completeSound]
}
