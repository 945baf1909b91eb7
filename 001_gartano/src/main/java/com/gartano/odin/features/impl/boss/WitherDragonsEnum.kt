package com.gartano.odin.features.impl.boss

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2398
import net.minecraft.class_2675

fun handleSpawnPacket(particle: class_2675) {
    // Only the particle burst sent when a dragon starts spawning matches all of these values
    if (particle.method_11545() != 20 || particle.method_11547() != 19.0 || particle.method_11551().method_10295() != class_2398.field_11240 ||
        particle.method_11548() != 2.0f || particle.method_11549() != 3.0f || particle.method_11550() != 2.0f ||
        particle.method_11543() != 0.0f || particle.method_11544() % 1 != 0.0 || particle.method_11546() % 1 != 0.0) return

    val activated = WitherDragonsEnum.entries.fold(0 to mutableListOf<WitherDragonsEnum>()) { (activeCount, dragons), dragon ->
        when {
            dragon.state == WitherDragonState.SPAWNING -> { if (dragon !in dragons) dragons.add(dragon); activeCount + dragon.weight to dragons }
            particle.method_11544() in dragon.xRange && particle.method_11546() in dragon.zRange -> {
                if (WitherDragons.spawnAlerts && WitherDragons.spawnChat) sendMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${dragon.colorCode}$dragon${u3bau3c0u3b2u3b4u3b3.ξτ("")}")
                dragon.state = WitherDragonState.SPAWNING; dragon.timer = 100
                dragons.add(dragon)
                activeCount + dragon.weight to dragons
            }

            else -> activeCount + dragon.weight to dragons
        }
    }.let { if (it.second.isNotEmpty() && (it.second.size == 2 || it.first >= 2) && WitherDragons.activeDragon == null) it.second
    else null }

    activated?.let { list ->
        DragonPriority.select(list).let { dragon ->
            if (WitherDragons.spawnAlerts && WitherDragons.titleAlerts) showTitle("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${dragon.colorCode}${dragon.name}${u3bau3c0u3b2u3b4u3b3.ξτ("")}", true)
            if (WitherDragons.spawnAlerts && WitherDragons.chatAlerts) sendMessage("${list.joinToString(u3bau3c0u3b2u3b4u3b3.ξτ("")) { "${it.colorCode}${it.shortName}" }}${u3bau3c0u3b2u3b4u3b3.ξτ("")}${dragon.colorCode}${dragon.name}${u3bau3c0u3b2u3b4u3b3.ξτ("")}")
            WitherDragons.activeDragon = dragon
        }
    }
}
