package com.gartano.odin.utils.network.hypixelapi

/**
 * The shapes of the data that the mod's API answers with.
 */
object HypixelData {
    /** A player's dungeon stats on their selected profile; mName is "Unknown" for a player without a profile. */
    data class PlayerInfo(val mName: String, val cataLevel: Int, val shortProfileName: String)

    /** An item of a player's inventory. */
    class ItemData
}
