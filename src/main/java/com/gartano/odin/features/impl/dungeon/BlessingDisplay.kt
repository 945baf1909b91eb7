package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.Blessing
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_332

object BlessingDisplay : Module("Blessing Display", "Shows the level of each blessing of the run on the HUD.") {
    val power by BooleanSetting("Power Blessing", true, "Shows the blessing of power.")
    val powerColor by ColorSetting("Power Color", Color(255, 85, 85), desc = "The colour of the blessing of power.").withDependency(BlessingDisplayPowerColor)
    val time by BooleanSetting("Time Blessing", true, "Shows the blessing of time.")
    val timeColor by ColorSetting("Time Color", Color(85, 255, 85), desc = "The colour of the blessing of time.").withDependency(BlessingDisplayTimeColor)
    val stone by BooleanSetting("Stone Blessing", false, "Shows the blessing of stone.")
    val stoneColor by ColorSetting("Stone Color", Color(170, 170, 170), desc = "The colour of the blessing of stone.").withDependency(BlessingDisplayStoneColorCondition)
    val life by BooleanSetting("Life Blessing", false, "Shows the blessing of life.")
    val lifeColor by ColorSetting("Life Color", Color(255, 85, 255), desc = "The colour of the blessing of life.").withDependency(BlessingDisplayLifeColorCondition)
    val wisdom by BooleanSetting("Wisdom Blessing", false, "Shows the blessing of wisdom.")
    val wisdomColor by ColorSetting("Wisdom Color", Color(85, 255, 255), desc = "The colour of the blessing of wisdom.").withDependency(WisdomColor)

    /** Each blessing with whether it is shown and its colour. */
    private val blessings = listOf<Triple<Blessing, () -> Boolean, () -> Color>>(
        Triple(Blessing.Power, BlessingDisplayPower, BlessingPowerColor),
        Triple(Blessing.Time, BlessingTime, BlessingTimeColor()),
        Triple(Blessing.Stone, BlessingStone(), BlessingDisplayStoneColor),
        Triple(Blessing.Life, BlessingDisplayLife, BlessingDisplayLifeColor),
        Triple(Blessing.Wisdom, BlessingDisplayWisdom, BlessingDisplayWisdomColor),
    )

    init {
        addSetting(HudElement("Blessings", 10, 60, render = ::drawBlessings))
    }

    /** One line a shown blessing that the run has (all of them as an example). */
    private fun drawBlessings(context: class_332, example: Boolean): Pair<Int, Int> {
        // Outside dungeons the element takes no space, unless it is drawn as the example.
        if (!example && !DungeonUtils.inDungeons) return 0 to 0
        // Blessings at level 0 are left out before indexing, so no blank rows appear between
        // lines. The example still needs the blessing's toggle on.
        val shown = blessings.filter { (blessing, isShown) -> isShown() && (example || blessing.level > 0) }
        var width = 0
        // Each line sits 10 pixels below the last, and the width is that of the widest line. The
        // example shows every line at level 5.
        shown.forEachIndexed { i, (blessing, _, color) ->
            width = maxOf(width, context.drawHudText("${blessing.name} ${if (example) 5 else blessing.level}", 0, i * 10, color()).first)
        }
        // The height is 10 per line: three shown blessings give 30.
        return width to shown.size * 10
    }
}
