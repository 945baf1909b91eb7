package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.noControlCodes
import net.minecraft.class_7439

object SkyblockPlayerReceiver : (class_7439, PacketEvent.Receive) -> Unit {

    private val maxHealthPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))
    private val manaPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))
    private val healthPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))
    private val absorptionPattern = Regex(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""))

    // Reads the action bar stats and updates the player's values
    override fun invoke(message: class_7439, event: PacketEvent.Receive) {
        if (!message.comp_906()) return
        val msg = message.comp_763().string.noControlCodes
        maxHealthPattern.find(msg)?.destructured?.let { (_, maxHp) ->
            SkyblockPlayer.maxHealth = maxHp.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.maxHealth
        }
        manaPattern.find(msg)?.destructured?.let { (cMana, mMana) ->
            SkyblockPlayer.mana = cMana.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.mana
            SkyblockPlayer.maxMana = mMana.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.maxMana
        }
        healthPattern.find(msg)?.groupValues?.get(1)?.let { hp ->
            SkyblockPlayer.health = hp.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.health
        }
        absorptionPattern.find(msg)?.groupValues?.get(1)?.let { absorption ->
            SkyblockPlayer.absorption = absorption.replace(kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ(""), kydpo.susg1.u3bau3c0u3b2u3b4u3b3.ξτ("")).toIntOrNull() ?: SkyblockPlayer.absorption
        }
        SkyblockPlayer.intelligence = SkyblockPlayer.baseIntelligence * (1 + SkyblockPlayer.intelligenceBonus / 100)
    }
}
