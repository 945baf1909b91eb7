package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.clickSlot
import com.gartano.odin.utils.noControlCodes
import com.gartano.odin.utils.skyblock.dungeon.DungeonPlayer
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.ui.animations.LinearAnimation
import net.minecraft.class_1713
import net.minecraft.class_3675
import net.minecraft.class_465

/**
 * Box order is top left, top right, bottom left, bottom right. hoverHandler, the quadrant keys and
 * leapTeammates share this order.
 */
object LeapMenu : Module("Leap Menu", "Shows the teammates of the Spirit Leap menu in four boxes; a click or a key leaps to one.") {
    val colorStyle by BooleanSetting("Color Style", false, "Fills each box in the teammate's class colour instead of the background colour.")
    val backgroundColor by ColorSetting("Background Color", Color(38, 38, 38, 0.75f), true, "The colour of the boxes.").withDependency(BackgroundColorLambda())
    val onlyClass by BooleanSetting("Only Class", false, "Shows the class instead of the name.")
    val scale by NumberSetting("Scale", 0.5f, 0.1f, 1f, 0.05f, "The size of the boxes.")
    val onRelease by BooleanSetting("Leap On Release", false, "Leaps when the mouse button is released instead of pressed.")
    /**
     * Stored as an index: 0 is Quadrant and 1 is Class. The key handler and the key dependencies
     * test these values.
     */
    val keybindType by SelectorSetting("Keybinds", "Quadrant", listOf("Quadrant", "Class"), "Whether the keys pick a box or a class.")
    val leapKey1 by KeybindSetting("Top Left", class_3675.field_16237, "Leaps to the teammate of the top left box.").withDependency(LeapMenuTopLeftKeybind)
    val leapKey2 by KeybindSetting("Top Right", class_3675.field_16237, "Leaps to the teammate of the top right box.").withDependency(LeapMenuTopRightKeybind)
    val leapKey3 by KeybindSetting("Bottom Left", class_3675.field_16237, "Leaps to the teammate of the bottom left box.").withDependency(BottomLeftKeybindCheck)
    val leapKey4 by KeybindSetting("Bottom Right", class_3675.field_16237, "Leaps to the teammate of the bottom right box.").withDependency(BottomRightKeybindCheck)
    val leapKey5 by KeybindSetting("Archer", class_3675.field_16237, "Leaps to the archer.").withDependency { keybindType == 1 }
    val leapKey6 by KeybindSetting("Berserker", class_3675.field_16237, "Leaps to the berserker.").withDependency(BerserkerKeybindLambda())
    val leapKey7 by KeybindSetting("Healer", class_3675.field_16237, "Leaps to the healer.").withDependency(healerKeybindCondition)
    val leapKey8 by KeybindSetting("Mage", class_3675.field_16237, "Leaps to the mage.").withDependency(mageKeybindCondition)
    val leapKey9 by KeybindSetting("Tank", class_3675.field_16237, "Leaps to the tank.").withDependency { keybindType == 1 }

    /**
     * Group 1 captures a player name of 1 to 16 word characters.
     */
    val leapRegex = Regex("^You have teleported to (\\w{1,16})!$")

    /** The hover state of each box, top left, top right, bottom left, bottom right. */
    val hoverHandler = List(4) { HoverHandler() }

    class HoverHandler {
        var isHovered = false
        val anim = LinearAnimation<Float>(150)
    }

    init {
        // && short-circuits, so LeapMenuRender runs only when LeapMenuCheck passes, and the normal
        // screen draws otherwise.
        on<ScreenEvent.Render> { if (LeapMenuCheck() && LeapMenuRender(this)) cancel() }
        on<ScreenEvent.MouseClick> { if (LeapMenuClickHandler(this)) cancel() }
        on<ScreenEvent.MouseRelease> { if (LeapMenuReleaseHandler(this)) cancel() }
        on<ScreenEvent.KeyPress> { if (LeapKeyHandler(this) == true) cancel() }
        on<ChatPacketEvent>(LeapMenuChatListener)
    }

    /** The open Spirit Leap menu, while in a dungeon. */
    fun currentLeapScreen(): class_465<*>? =
        (mc.field_1755 as? class_465<*>)?.takeIf { DungeonUtils.inDungeons && it.method_25440().string.noControlCodes == "Spirit Leap" }

    /** Leaps to the teammate of the box under the mouse. */
    fun triggerMouseQuadrant(screen: class_465<*>, mouseX: Int, mouseY: Int) {
        // Right half adds 1 and lower half adds 2. For example, width 400 and height 300: (250,
        // 100) gives 1, top right, and (100, 200) gives 2, bottom left.
        val quadrant = (if (mouseX >= mc.method_22683().method_4486() / 2) 1 else 0) + (if (mouseY >= mc.method_22683().method_4502() / 2) 2 else 0)
        // Empty and dead teammates get no click.
        val teammate = DungeonUtils.leapTeammates.getOrNull(quadrant)?.takeUnless { it == DungeonPlayer.EMPTY || it.isDead } ?: return
        leapTo(teammate.name, screen)
    }

    /** Clicks the head of the player in the leap menu. */
    fun leapTo(name: String, screen: class_465<*>) {
        val handler = screen.method_17577()
        // Slots are matched by item name without control codes. No match means no click.
        val slot = handler.field_7761.firstOrNull { it.method_7677()?.method_7964()?.string?.noControlCodes == name } ?: return
        // Button 0 on the matched slot's index, within this handler's sync id.
        mc.field_1724?.clickSlot(handler.field_7763, slot.field_7874, 0, class_1713.field_7790)
    }
}
