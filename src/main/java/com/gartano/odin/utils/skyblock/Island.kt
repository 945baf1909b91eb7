package com.gartano.odin.utils.skyblock

/**
 * The islands the mod tells apart, each with the name its area line shows (matched case-insensitively).
 */
enum class Island(val areaName: String) {
    Dungeon("Catacombs"),
    Kuudra("Kuudra"),
    SinglePlayer("Singleplayer"),
    Unknown("(Unknown)")
}
