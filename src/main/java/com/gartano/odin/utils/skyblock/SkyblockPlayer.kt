package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.events.core.onReceive

/**
 * The player's SkyBlock stats, read from the action bar ("1000/1200❤     250❈ Defense     300/400✎ Mana 50ʬ") and
 * refreshed from the vanilla player every tick.
 */
object SkyblockPlayer {
    /** Group 1 is the current health, group 2 the maximum. */
    val HEALTH_REGEX = Regex("([\\d,]+)/([\\d,]+)❤")

    /** Group 1 is the current mana, group 2 the maximum. */
    val MANA_REGEX = Regex("([\\d,]+)/([\\d,]+)✎")
    val OVERFLOW_MANA_REGEX = Regex("([\\d,]+)ʬ")
    val DEFENSE_REGEX = Regex("([\\d,]+)❈ Defense")

    var currentHealth = 0
    var maxHealth = 0
    var absorption = 0
    var effectiveHP = 0
    var currentMana = 0
    var maxMana = 0
    var overflowMana = 0
    var currentDefense = 0
    var currentSpeed = 0
    var intelligence = 0
    var baseIntelligence = 0
    var intelligenceBonus = 0

    fun init() {
        onReceive(SkyblockStatsParser)
        on<TickEvent.End>(SkyblockPlayerTickHandler)
    }
}
