package com.gartano.odin.features.impl.render

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.features.Module
import net.minecraft.class_2604
import net.minecraft.class_2675
import net.minecraft.class_2739

/**
 * Drops the packets of things not worth drawing: explosion particles, falling blocks, lightning and experience orbs,
 * and in dungeons the entities that carry one item.
 */
object RenderOptimizer : Module("Render Optimizer", "Hides particles and entities that cost frames.") {
    val hideExplosions by BooleanSetting("Hide Explosions", true, "Hides explosion particles.")
    val hideFallingBlocks by BooleanSetting("Hide Falling Blocks", true, "Hides falling blocks.")
    val hideLightning by BooleanSetting("Hide Lightning", true, "Hides lightning bolts.")
    val hideExperienceOrbs by BooleanSetting("Hide Experience Orbs", false, "Hides experience orbs.")
    val hideDyingMobs by BooleanSetting("Hide Dying Mobs", false, "Hides mobs as they die.")
    private val hideDyingMobsArmorStand by BooleanSetting("Hide Dying Mob Names", false, "Also hides the name tags of dying mobs.")
        .withDependency(HideDyingMobsArmorStandCheck)

    /**
     * Each handler reads its setting for every packet, so a toggle applies from the next packet
     * on.
     */
    init {
        onReceive<class_2675>(RenderOptimizerParticleHandler)
        onReceive<class_2604>(RenderOptimizerSpawnHandler)
        onReceive<class_2739>(RenderOptimizerReceiveHandler)
    }
}
