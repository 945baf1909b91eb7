package com.gartano.odin.features.impl.render

import com.gartano.odin.utils.render.drawWireFrameBox
import com.gartano.odin.utils.render.drawFilledBox
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.DropdownSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.itemId
import com.gartano.odin.utils.playSound
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_2487
import net.minecraft.class_2680
import net.minecraft.class_2767
import net.minecraft.class_2886
import net.minecraft.class_3414
import net.minecraft.class_3417
import net.minecraft.class_9334

/**
 * Shows where an etherwarp lands while sneaking with an etherwarp item, plays a sound of your choice for it, and warps
 * at once when the server answers with the etherwarp sound (in singleplayer, when the item is used).
 */
object Etherwarp : Module("Etherwarp", "Shows where an etherwarp lands and warps without waiting for the server.") {
    val render by BooleanSetting("Show Target", true, "Marks the block an etherwarp would land on.")
    private val color by ColorSetting("Color", Color(0, 200, 255, 0.5f), true, "The colour of a target that can be warped to.").withDependency(EtherwarpColor)
    private val depth by BooleanSetting("Depth Check", false, "Hides the mark behind blocks.").withDependency(EtherwarpDepthLambda)
    /**
     * Offered only while Show Target is on; see EtherwarpFullBlock.
     */
    private val fullBlock by BooleanSetting("Full Block", true, "Marks the whole block, not only its top.").withDependency(EtherwarpFullBlock)
    /**
     * Offered only while Show Target is on; see EtherwarpRenderFail.
     */
    val renderFail by BooleanSetting("Show Fail", false, "Also marks a target that can't be warped to.").withDependency(EtherwarpRenderFail)
    private val failColor by ColorSetting("Fail Color", Color(255, 85, 85, 0.5f), true, "The colour of a target that can't be warped to.").withDependency(EtherwarpFailColorLambda)
    private val style by SelectorSetting("Style", "Filled Outline", listOf("Filled", "Outline", "Filled Outline"), "How the target is drawn.").withDependency(RenderStyleLambda)
    private val useServerPosition by BooleanSetting("Use Server Position", false, "Casts from the position the server last had.").withDependency(useServerPosition2)
    /**
     * The 57..61 range matches the description: 57 plus one block for each of up to four levels.
     */
    val etherwarpDistance by NumberSetting("Distance", 61, 57, 61, 1, "How far an etherwarp reaches (57, and 1 a level of Tuned Transmission).", " blocks")
    val dropdown by DropdownSetting("Sounds")
    val sounds by BooleanSetting("Custom Sound", false, "Plays a sound of your choice when you warp in singleplayer.").withDependency(EtherwarpSounds2)
    private val sound by SelectorSetting("Sound", "Note Pling", listOf("Note Pling", "Ender Dragon Hurt", "Firework Launch"), "The sound played.").withDependency(SoundSettingsLambda)
    /**
     * Volume runs 0..1 and pitch 0..2, the values handed to playSound.
     */
    private val volume by NumberSetting("Volume", 1f, 0, 1, 0.1, "The volume of the sound.").withDependency(SoundSettingsLambda)
    private val pitch by NumberSetting("Pitch", 2f, 0, 2, 0.1, "The pitch of the sound.").withDependency(SoundSettingsLambda)

    /**
     * The order must match the Sound selector's options, since soundList is indexed by the
     * selected position.
     */
    private val soundList = listOf(class_3417.field_14622.comp_349(), class_3417.field_15086, class_3417.field_14702)
    private val etherwarpItems = setOf("ASPECT_OF_THE_VOID", "ETHERWARP_CONDUIT")

    /** The chosen sound with its volume and pitch. */
    val soundAction: () -> Triple<class_3414, Float, Float> = { Triple(soundList[sound], volume, pitch) }

    /** Where an etherwarp would land: [succeeded] when the block can be stood on (two free blocks above it). */
    class EtherPos(val succeeded: Boolean, val pos: class_2338?, val state: class_2680?) {
        val vec by lazy(EtherPosVec3(this))
    }

    init {
        // The send handler warps in singleplayer; the receive handler warps on the server's
        // etherwarp sound.
        onSend<class_2886>(EtherwarpSendHandler)
        onReceive<class_2767>(EtherwarpReceiveHandler)
        on<RenderEvent.Extract> {
            val player = mc.field_1724 ?: return@on
            // Nothing is drawn unless Show Target is on, the existing sneak check holds, and the
            // held item's id is in etherwarpItems.
            if (!render || !player.method_5715() || player.method_6047().itemId !in etherwarpItems) return@on
            // With Use Server Position the cast starts from the three stored coordinates; null
            // makes it start from the current position.
            val origin = if (useServerPosition) class_243(player.field_6014, player.field_6036, player.field_5969) else null
            val etherPos = EtherwarpHelper.getEtherPos(origin, etherwarpDistance.toDouble(), etherWarp = true)
            // A null pos means nothing was hit in range, so nothing is drawn even with Show Fail
            // on.
            val pos = etherPos.pos ?: return@on
            if (!etherPos.succeeded && !renderFail) return@on
            val (x, y, z) = Triple(pos.method_10263().toDouble(), pos.method_10264().toDouble(), pos.method_10260().toDouble())
            // The top-only mark is a 0.01-thick slab: for a block at y = 64 it spans 64.99 to 65.
            val box = if (fullBlock) class_238(pos) else class_238(x, y + 0.99, z, x + 1, y + 1, z + 1)
            val boxColor = if (etherPos.succeeded) color else failColor
            // style is the index into the options list: 0 Filled, 1 Outline, anything else Filled
            // Outline.
            when (style) {
                0 -> drawFilledBox(box, boxColor, depth)
                1 -> drawWireFrameBox(box, boxColor, depth = depth)
                else -> drawBox(box, boxColor, depth)
            }
        }
    }

    /** The custom data of the held item, or null for an item without any. */
    fun selectedItemNbt(): class_2487? = mc.field_1724?.method_6047()?.method_58695(class_9334.field_49628, null)?.method_57461()

    /** Where an etherwarp from the player lands now. */
    fun etherPos(): EtherPos = EtherwarpHelper.getEtherPos(null, etherwarpDistance.toDouble(), etherWarp = true)

    /**
     * The triple's order is sound, volume, pitch, the same order soundAction builds.
     */
    fun playSoundSpec(spec: Triple<class_3414, Float, Float>) = playSound(spec.first, spec.second, spec.third)
}
