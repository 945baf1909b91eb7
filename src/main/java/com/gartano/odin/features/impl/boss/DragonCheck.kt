package com.gartano.odin.features.impl.boss

import com.gartano.odin.OdinMod.mc
import net.minecraft.class_1299
import net.minecraft.class_243
import net.minecraft.class_2604
import net.minecraft.class_2739
import net.minecraft.class_2744

/**
 * Follows the dragons of the last phase through their entity packets: which entity is which dragon, its health, and how far it
 * has strayed from where it spawned.
 */
object DragonCheck {
    /** The dragons in the arena, by entity id. */
    val dragons = HashMap<Int, WitherDragonsEnum>()

    /** Each dragon's last known position and its distance from its spawn, by entity id. */
    val results = HashMap<Int, Pair<class_243, Float>>()

    /** The health a living entity's tracked values carry. */
    private const val HEALTH_INDEX = 9

    /** An ender dragon spawned: it is the spawning dragon whose area it spawned in. */
    fun dragonSpawn(packet: class_2604) {
        // Only ender dragon spawns count; other entity types are ignored.
        if (packet.method_11169() != class_1299.field_6116) return
        // Takes the first dragon whose x and z ranges hold the spawn point; a spawn outside every
        // range is ignored.
        val dragon = WitherDragonsEnum.entries.firstOrNull {
            packet.method_11175() in it.xRange && packet.method_11176() in it.zRange
        } ?: return
        dragon.state = WitherDragonState.ALIVE
        dragon.uuid = packet.method_11164()
        dragon.spawned = true
        // Counted on every spawn, so a dragon that spawns twice has a count of 2.
        dragon.spawnCount++
        dragons[packet.method_11167()] = dragon
        // The distance starts at 0 at the spawn point.
        results[packet.method_11167()] = class_243(packet.method_11175(), packet.method_11174(), packet.method_11176()) to 0f
        // A dragon that spawns again loses its place as the priority dragon.
        if (WitherDragons.priorityDragon == dragon) WitherDragons.priorityDragon = null
    }

    /** A dragon's entity changed: its distance from its spawn is measured again where the world has it now. */
    fun dragonUpdate(packet: class_2744) {
        val dragon = dragons[packet.method_11820()] ?: return
        val entity = mc.field_1687?.method_8469(packet.method_11820()) ?: return
        // Measured against the dragon's blockPos, not against the spawn point saved in results.
        results[packet.method_11820()] = entity.method_73189() to entity.method_73189().method_1022(dragon.blockPos.method_46558()).toFloat()
    }

    /** A dragon's tracked values: its health, and its death when the health reaches 0. */
    fun check(packet: class_2739) {
        val dragon = dragons[packet.comp_1127()] ?: return
        // A missing health entry or a value that is not a Float leaves the dragon as it is.
        val health = packet.comp_1128().firstOrNull { it.comp_1115() == HEALTH_INDEX }?.comp_1117() as? Float ?: return
        dragon.health = health
        if (health > 0f) return
        dragon.state = WitherDragonState.DEAD
        // A dead dragon is forgotten, so later packets for that id are ignored.
        dragons.remove(packet.comp_1127())
        results.remove(packet.comp_1127())
    }
}
