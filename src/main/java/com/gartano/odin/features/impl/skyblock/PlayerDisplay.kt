package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors

/**
 * HUDs of the SkyBlock stats of the action bar: health, mana, overflow mana, speed and defense.
 */
object PlayerDisplay : Module("Player Display", "HUDs of your SkyBlock health, mana, overflow mana, speed and defense.") {
    val hideElements by BooleanSetting("Hide Elements", false, "Hides vanilla HUD elements.")
    private val hideArmor by BooleanSetting("Hide Armor", true, "Hides the armor bar.").withDependency(HideArmorProvider)
    private val hideFood by BooleanSetting("Hide Food", true, "Hides the food bar.").withDependency(PlayerDisplayHideFood2)
    private val hideHearts by BooleanSetting("Hide Hearts", true, "Hides the hearts.").withDependency(PlayerDisplayHideHearts)
    val hideActionBar by BooleanSetting("Hide Action Bar", false, "Hides stats of the action bar.")
    private val hideHealth by BooleanSetting("Hide Health", true, "Hides the health of the action bar.").withDependency(PlayerDisplayHideHealth2)
    private val hideMana by BooleanSetting("Hide Mana", true, "Hides the mana of the action bar.").withDependency(PlayerDisplayHideMana)
    private val hideDefense by BooleanSetting("Hide Defense", true, "Hides the defense of the action bar.").withDependency(HideDefenseProvider)
    val overflow by BooleanSetting("Overflow Mana", true, "Shows overflow mana with the mana.")
    /**
     * Separate Overflow is offered only while Overflow Mana is on, since SeparateOverflowLambda
     * rereads overflow on each call.
     */
    val separateOverflow by BooleanSetting("Separate Overflow", false, "Shows overflow mana in its own HUD.").withDependency(SeparateOverflowLambda)
    private val hideZeroSF by BooleanSetting("Hide Zero Overflow", true, "Hides the overflow mana while it is zero.").withDependency(HideZeroSFLambda)
    val healthColor by ColorSetting("Health Color", Colors.MINECRAFT_RED, desc = "The colour of the health HUD.")
    private val manaColor by ColorSetting("Mana Color", Color(85, 85, 255), desc = "The colour of the mana HUD.")
    val overflowColor by ColorSetting("Overflow Mana Color", Color(0, 170, 170), desc = "The colour of the overflow mana HUD.")
    private val speedColor by ColorSetting("Speed Color", Colors.WHITE, desc = "The colour of the speed HUD.")
    val defenseColor by ColorSetting("Defense Color", Colors.MINECRAFT_GREEN, desc = "The colour of the defense HUD.")

    // The HUD elements are shown only while the module is on.
    init {
        // Each HUD keeps its own default position, so list order does not matter. By y they stack
        // health 10, mana 20, overflow 30, speed 40 and defense 50.
        listOf(
            HudElement("Health HUD", 10, 10, 1f, true, "Shows your health.", PlayerDisplayHealthHud),
            HudElement("Overflow Mana HUD", 10, 30, 1f, true, "Shows your overflow mana.", OverflowManaHud),
            HudElement("Defense HUD", 10, 50, 1f, true, "Shows your defense.", defenseHud),
            HudElement("Mana HUD", 10, 20, 1f, true, "Shows your mana.", ManaHud),
            HudElement("Speed HUD", 10, 40, 1f, true, "Shows your speed.", SpeedHudLambda),
        ).forEach { addSetting(it.withDependency { enabled }) }
    }

    /**
     * Locale.US keeps the grouping separator a comma whatever the system locale, e.g. 1234567
     * gives "1,234,567".
     */
    private val Int.withCommas: String get() = "%,d".format(java.util.Locale.US, this)

    /**
     * The suffix follows the max only, e.g. formatHealth(3000, 4000, "") gives "3,000/4,000". In
     * formatValue below, formatValue(250, "%", false) gives "250%" and with true gives "%250".
     */
    fun formatHealth(current: Int, max: Int, suffix: String): String = "${current.withCommas}/${max.withCommas}$suffix"

    /** The value with commas and its suffix, which [modePrefix] puts before the value instead. */
    fun formatValue(value: Int, suffix: String, modePrefix: Boolean): String =
        if (modePrefix) "$suffix${value.withCommas}" else "${value.withCommas}$suffix"
}
