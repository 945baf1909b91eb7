package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.playSound
import net.minecraft.class_2338
import net.minecraft.class_3414
import net.minecraft.class_3417

/**
 * Floor 7's Simon Says device: learns the sequence from the lights (x 111) as they flash, follows the player's progress on the
 * buttons (x 110), and blocks clicks that would fail it.
 */
object SimonSays : Module("Simon Says", "Follows the Floor 7 Simon Says sequence and blocks wrong clicks.") {
    val blockStartClicks by BooleanSetting("Block Start Clicks", false, "Blocks clicks on the start button past the allowed number.")
    /**
     * Range 1 to 10 in steps of 1, only shown while start clicks are blocked.
     */
    val startClicks by NumberSetting("Start Clicks", 3, 1, 10, 1, "How many clicks on the start button are let through.").withDependency { blockStartClicks }
    val blockWrongClicks by BooleanSetting("Block Wrong Clicks", false, "Blocks clicks on buttons out of the sequence, unless sneaking.")
    val trackProgress by BooleanSetting("Track Progress", true, "Keeps a status of the sequence's length as its last button is clicked.")
    val soundOnBlockedStart by BooleanSetting("Sound On Blocked Start", false, "Plays a sound when a start click is blocked.").withDependency { blockStartClicks }
    val soundOnStart by BooleanSetting("Sound On Start", false, "Plays a sound on each start click let through.").withDependency { blockStartClicks }
    val soundOnBlockedClick by BooleanSetting("Sound On Blocked Click", false, "Plays a sound when a wrong click is blocked.").withDependency { blockWrongClicks }
    val soundOnClick by BooleanSetting("Sound On Click", false, "Plays a sound on each button click let through.")

    /**
     * A powered button here starts a new run in SimonSaysBlockListener; clicks on it count toward
     * startClicks.
     */
    val startPos = class_2338(110, 121, 91)

    /** The buttons, four by four. */
    val buttons: List<class_2338> = (120..123).flatMap { y -> (92..95).map { z -> class_2338(110, y, z) } }

    /** The lights in the order they flashed. */
    val sequence = ArrayList<class_2338>()

    /** The place in [sequence] of the next button to click. */
    var clickIndex = 0
    /**
     * Set by a powered start button in P3 and cleared once the last light's button is pressed;
     * start clicks are blocked only while it is set.
     */
    var active = false
    /** Set on joining a world: the buttons are watched until they show. */
    var sequenceActive = false
    /**
     * Server ticks counted by SimonSaysTickHandler; its button check starts once this passes 10.
     */
    var counter = 0
    var stage = 0
    var status = ""

    /** What is played when a click is blocked or let through. */
    val clickSound: () -> class_3414 = { class_3417.field_14622.comp_349() }

    /**
     * Each handler only acts in phase P3, apart from the world-load reset.
     */
    init {
        on<BlockUpdateEvent>(SimonSaysBlockListener)
        on<BlockInteractEvent>(SimonSaysOnBlockInteract)
        on<TickEvent.Server>(SimonSaysTickHandler)
        on<WorldEvent.Load>(SimonSaysLoadHandler)
        on<ChatPacketEvent>(SimonSaysChatListener)
    }

    /**
     * Volume and pitch are both fixed at 1.
     */
    fun play(sound: class_3414) = playSound(sound, 1f, 1f)

    /**
     * Cancelling the interaction is all that blocking does.
     */
    fun blockClick(event: BlockInteractEvent) = event.cancel()

    /**
     * Leaves active, sequenceActive, stage and status as they are; callers set those themselves.
     */
    fun reset() {
        sequence.clear()
        clickIndex = 0
        counter = 0
    }
}
