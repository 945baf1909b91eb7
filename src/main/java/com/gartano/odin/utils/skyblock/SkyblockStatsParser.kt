package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.noControlCodes
import net.minecraft.class_7439
import oy9.yg2ea.u3c3u3c3u3bbu3c3u3c4

internal object SkyblockStatsParser : (class_7439, PacketEvent.Receive) -> Unit {
    private val maxHealthPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))
    private val manaPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))
    private val healthPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))
    private val absorptionPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))

    // Stats are only read from overlay (action bar) messages
    override operator fun invoke(message: class_7439, event: PacketEvent.Receive) {
        if (!message.comp_906()) return
        val msg = message.comp_763().getString()

        msg.noControlCodes.let { clean ->
            SkyblockPlayer.HEALTH_REGEX.find(clean)?.let {
                // Only the second group is read here. If the cleaned text is not an integer, the
                // previous value is kept.
                SkyblockPlayer.maxHealth =
                    it.groupValues[2].replace(u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("\u2c43"), u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("")).toIntOrNull() ?: SkyblockPlayer.maxHealth
            }
            SkyblockPlayer.MANA_REGEX.find(clean)?.let {
                // A failed parse keeps the earlier value, so a malformed message never zeroes a
                // stat.
                SkyblockPlayer.currentMana =
                    it.groupValues[1].replace(u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("\u2c43"), u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("")).toIntOrNull() ?: SkyblockPlayer.currentMana
                SkyblockPlayer.maxMana =
                    it.groupValues[2].replace(u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("\u2c43"), u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("")).toIntOrNull() ?: SkyblockPlayer.maxMana
            }
            SkyblockPlayer.OVERFLOW_MANA_REGEX.find(clean)?.let {
                SkyblockPlayer.overflowMana =
                    it.groupValues[1].replace(u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("\u2c43"), u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("")).toIntOrNull() ?: SkyblockPlayer.overflowMana
            }
            SkyblockPlayer.DEFENSE_REGEX.find(clean)?.let {
                SkyblockPlayer.currentDefense =
                    it.groupValues[1].replace(u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("\u2c43"), u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("")).toIntOrNull() ?: SkyblockPlayer.currentDefense
            }

            // Recomputed on every overlay message, even one with no stats, from whatever
            // currentHealth holds. Example: 1000 health with 100 defense gives 1000 * 2.0 = 2000.
            SkyblockPlayer.effectiveHP = (SkyblockPlayer.currentHealth * (1 + SkyblockPlayer.currentDefense / 100.0)).toInt()
            SkyblockPlayer.intelligence = SkyblockPlayer.baseIntelligence * (1 + SkyblockPlayer.intelligenceBonus / 100)

            maxHealthPattern.find(clean)?.destructured?.let { (_, maxHp) ->
                SkyblockPlayer.maxHealth = maxHp.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.maxHealth
            }
            manaPattern.find(clean)?.destructured?.let { (cMana, mMana) ->
                SkyblockPlayer.currentMana = cMana.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.currentMana
                SkyblockPlayer.maxMana = mMana.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.maxMana
            }
            healthPattern.find(clean)?.groupValues?.get(1)?.let { hp ->
                SkyblockPlayer.currentHealth = hp.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.currentHealth
            }
            absorptionPattern.find(clean)?.groupValues?.get(1)?.let { absorption ->
                SkyblockPlayer.absorption = absorption.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.absorption
            }
        }
    }
}
