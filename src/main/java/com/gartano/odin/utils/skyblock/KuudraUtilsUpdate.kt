package com.gartano.odin.utils.skyblock

import com.gartano.odin.OdinMod.mc
import net.minecraft.class_1531
import net.minecraft.class_1570
import net.minecraft.class_1589
import net.minecraft.class_5134

internal object KuudraUtilsUpdate : () -> Unit {
    override fun invoke() {
        if (LocationUtils.isOnIslands(Island.Kuudra)) {
            mc.field_1687?.method_18112()?.let { mobs ->
                KuudraUtils.standEntities.clear()
                KuudraUtils.chests.clear()
                for (entity in mobs) {
                    when (entity) {
                        is class_1570 -> {
                            val name =
                                entity.method_6047().method_7964().string
                            if (name.endsWith("")) KuudraUtils.chests.add(entity)
                        }
                        is class_1589 -> {
                            if (entity.method_7152() == 30 && entity.method_45326(class_5134.field_23716) == 100000.0)
                                KuudraUtils.kuudraEntity = entity
                        }
                        is class_1531 -> {
                            if (KuudraUtils.nameMatchPattern().matches(entity.method_5477().string))
                                KuudraUtils.standEntities.add(entity)

                            if (KuudraUtils.phase == 2) {
                                KuudraUtils.groupPattern().find(entity.method_5477().string)?.let { match ->
                                    KuudraUtils.count = match.groupValues[2].toIntOrNull() ?: 0
                                    KuudraUtils.fuel = match.groupValues[1].toIntOrNull() ?: 0
                                }
                            }

                            if (KuudraUtils.phase == 1 && entity.method_5477().string == "") {
                                // Supply spots are told apart by the armor stand's block position
                                val x = entity.method_23317().toInt()
                                val z = entity.method_23321().toInt()
                                when {
                                    x == -98 && z == -112 -> Supply.Shop.isActive = false
                                    x == -98 && z == -99 -> Supply.Equals.isActive = false
                                    x == -110 && z == -106 -> Supply.xCannon.isActive = false
                                    x == -106 && z == -112 -> Supply.X.isActive = false
                                    x == -94 && z == -106 -> Supply.Triangle.isActive = false
                                    x == -106 && z == -99 -> Supply.Slash.isActive = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
