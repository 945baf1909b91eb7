package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.OdinMod
import com.gartano.odin.clickgui.settings.impl.ActionSetting
import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.skyblock.dungeon.DungeonPlayer
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SecretsCounter : Module("Secrets Counter", "Counts your secrets, and when the run ends shows how many secrets each teammate found in it.") {
    private val refresh by ActionSetting("Refresh Secrets", "Takes the teammates' secrets again, as the start of the count.", RefreshLambda)

    /** The secrets each teammate had found in total when the run started, by name. */
    val secretsBaseline = HashMap<String, Long>()

    /** Set once the run has ended, to show the teammates' secrets on the next tick. */
    var active = false
    /**
     * Set when the end-of-run line is seen and cleared once the summary is launched. While it is
     * set, a repeated end line schedules nothing.
     */
    var isCounting = false
    /**
     * This limits the baseline fetch to one per run. It is reset only when the player list
     * empties.
     */
    private var baselineRequested = false

    val secretRegex = Regex("found a Wither Essence!|You hear the sound of something opening")
    val completeRegex = Regex("> EXTRA STATS <")

    init {
        addSetting(HudElement("Secrets", 10, 80, render = SecretsCounterHUD()))
        on<ChatPacketEvent>(SecretsCounterChatHandler)
        on<WorldEvent.Load>(SecretsLoadListener)
        on<TickEvent.End> { SecretsTickHandler() }
    }

    /** Takes the teammates' secrets once a run has its players, and shows what each found once it has ended. */
    fun update() {
        // An empty player list means no run, so the next run fetches its baseline again.
        if (DungeonUtils.players.isEmpty()) baselineRequested = false
        else if (!baselineRequested && DungeonUtils.inDungeons) {
            baselineRequested = true
            ScopeLauncher()
        }
        if (!active) return
        active = false
        isCounting = false
        // The players are copied before launching, so later changes to the map do not reach the
        // fetch.
        val teammates = DungeonUtils.players.values.toList()
        OdinMod.scope.launch(Dispatchers.IO) { fetchAndDisplaySecrets(teammates) }
    }

    fun display(teammates: List<DungeonPlayer>, secrets: Map<String, Long?>) {
        modMessage("Secrets found this run:")
        teammates.forEach { modMessage("${it.name}: ${secrets[it.name]?.toString() ?: "?"}", prefix = "§7 ") }
    }
}
