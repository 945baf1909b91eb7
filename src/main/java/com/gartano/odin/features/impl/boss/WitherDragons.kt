package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.DropdownSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.clickgui.settings.impl.SelectorSetting
import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.toFixed
import net.minecraft.class_2604
import net.minecraft.class_2675
import net.minecraft.class_2739
import net.minecraft.class_2744

/**
 * Floor 7's last phase: tells when each dragon starts to spawn, which one to go to, how long until it spawns, and marks the dragons.
 */
object WitherDragons : Module("Wither Dragons", "Timers, alerts, priority and boxes for the dragons of the Floor 7 boss's last phase.") {
    val dragonTimerDropDown by DropdownSetting("Dragon Timer Dropdown")
    val dragonTimer by BooleanSetting("Dragon Timer", true, "Times each dragon's spawn.").withDependency(WitherDragonsDragonTimer2)
    private val dragonTimerStyle by SelectorSetting("Timer Style", "Seconds", listOf("Seconds", "Milliseconds", "Ticks"), "How the time left is shown.").withDependency(WitherDragonsDragonTimerStyle2)
    /**
     * The range is 0 to 3 in steps of 1. Only the seconds style of formatTime uses it.
     */
    private val timerDecimals by NumberSetting("Timer Decimals", 2, 0, 3, 1, "Decimals of the time in seconds.").withDependency(DragonTimerCheck)

    val dragonTitleDropDown by DropdownSetting("Dragon Title Dropdown")
    val showNames by BooleanSetting("Dragon Title", true, "Shows each dragon's name and health over it.").withDependency(WitherDragonsDragonTitle)
    val showSpawning by BooleanSetting("Dragon Tracers", false, "Marks the dragon you go to while it spawns.").withDependency(WitherDragonsDragonTracers)
    val showBoxes by BooleanSetting("Dragon Boxes", true, "Outlines the area of each dragon that is not dead.")
    val showHitbox by BooleanSetting("Dragon Distance", false, "Shows how far each dragon is from where it spawned.")

    val dragonAlerts by BooleanSetting("Dragon Alerts", true, "Tells when dragons start to spawn.")
    val spawnChat by BooleanSetting("Send Spawning", true, "Says in chat which dragon is spawning.").withDependency(sendSpawningDragonAlerts)
    private val sendSpray by BooleanSetting("Send Spray", false, "Says in chat when a dragon is sprayed.").withDependency(sendSprayDragonAlerts)
    val titleAlerts by BooleanSetting("Title Alert", true, "Shows the dragon to go to as a title.").withDependency(DragonAlertsCheck)
    val chatAlerts by BooleanSetting("Chat Alert", true, "Lists the spawning dragons and the one to go to in chat.").withDependency(NotificationAlertLambda)
    private val sendSpawned by BooleanSetting("Send Spawned", false, "Says in chat when a dragon has spawned.").withDependency(SpawnedAlertLambda)

    val dragonPriorityToggle by BooleanSetting("Dragon Priority", false, "Picks the dragon to go to when two spawn together.")
    val dragonPriorityDropDown by DropdownSetting("Dragon Priority Dropdown").withDependency(WitherDragonsPriorityCondition)
    /**
     * Both powers range from 5 to 29 in steps of 1.
     */
    val easyPower by NumberSetting("Easy Power", 19.0, 5.0, 29.0, 1.0, "The power needed to split when Purple is one of the two.").withDependency(WitherDragonsEasyPower2)
    val normalPower by NumberSetting("Normal Power", 22.0, 5.0, 29.0, 1.0, "The power needed to split otherwise.").withDependency(WitherDragonsNormalPowerCondition)
    val paulBuff by BooleanSetting("Paul Buff", false, "Counts the power a quarter higher.").withDependency(WitherDragonsPaulBuffCondition)
    val soloDebuff by SelectorSetting("Solo Debuff", "Tank", listOf("Tank", "Healer"), "The class that debuffs the other dragon alone.").withDependency(SoloDebuffCondition)
    val soloDebuffOnAll by BooleanSetting("Solo Debuff On All", true, "The solo debuffer goes to the other dragon on every split, not only Purple's.").withDependency(SoloDebuffOnAllCondition)
    private val showPriority by ActionSetting("Show Priority", "Lists the dragons in their priority.") {
        // Prints the priority list joined with " > ", naming each dragon through
        // PriorityNameSelector.
        modMessage(DragonPriority.priorityList.joinToString(" > ", transform = PriorityNameSelector))
    }.withDependency(WitherDragonsEasyPower2)

    /** The dragon the player goes to, from the moment it starts spawning until it has spawned. */
    var priorityDragon: WitherDragonsEnum? = null

    /** Server ticks counted in this world. */
    var ticks = 0

    init {
        // The HUD element needs the module enabled as well as WitherDragonsHudCondition.
        addSetting(HudElement("Dragon Timer HUD", 10, 10, render = WitherDragonsHud)).withDependency { enabled && WitherDragonsHudCondition() }
        // Spawn particles go straight to handleSpawnPacket with no phase check, unlike the packet
        // handlers below.
        onReceive<class_2675> { handleSpawnPacket(this) }
        onReceive<class_2744>(WitherDragonsEquipmentUpdateHandler)
        onReceive<class_2604>(WitherDragonsSpawnPacketHandler)
        onReceive<class_2739>(WitherDragonsListener)
        on<BlockUpdateEvent>(WitherDragonsBlockHandler)
        on<TickEvent.Server>(WitherDragonsTick)
        on<WorldEvent.Load>(WitherDragonsWorldLoad)
        // handleSpawnPacket picks only while this is null, so clearing it on load lets the next
        // world pick again.
        on<WorldEvent.Load> { priorityDragon = null }
        on<RenderEvent.Extract>(WitherDragonsRenderHandler)
    }

    /** The time left of [ticks] server ticks in the chosen style. */
    fun formatTime(ticks: Int): String = when (dragonTimerStyle) {
        // Style 1 is milliseconds at 50 ms a tick, so 37 ticks gives 1850ms. Style 2 gives 37t.
        // Any other style gives seconds, so 37 ticks is 1.85s with 2 decimals.
        1 -> "${ticks * 50}ms"
        2 -> "${ticks}t"
        else -> "${(ticks / 20f).toFixed(timerDecimals)}s"
    }

    /**
     * One decimal: 12.34 becomes 12.3m.
     */
    fun formatDistance(distance: Float): String = "${distance.toFixed(1)}m"

    /** Health in millions (or thousands below a million), green above 750M, yellow above 300M, red below. */
    fun formatHealth(health: Float): String {
        // The thresholds are strict, so exactly 750M shows yellow and exactly 300M shows red.
        val color = when {
            health > 750_000_000f -> "§a"
            health > 300_000_000f -> "§e"
            else -> "§c"
        }
        // 1.5e9 gives 1500.0M and 250000 gives 250.0k. Values below 1000 show as a fraction of a
        // k.
        return if (health >= 1_000_000f) "$color${(health / 1_000_000f).toFixed(1)}M" else "$color${(health / 1000f).toFixed(1)}k"
    }
}
