package com.gartano.odin.utils

/**
 * The colours the features share: white and Minecraft's chat colours.
 */
object Colors {
    /**
     * Every colour here has alpha 1, the default of Color.
     */
    val WHITE = Color(255, 255, 255)
    val MINECRAFT_DARK_RED = Color(170, 0, 0)
    val MINECRAFT_RED = Color(255, 85, 85)
    val MINECRAFT_YELLOW = Color(255, 255, 85)
    val MINECRAFT_LIGHT_PURPLE = Color(255, 85, 255)
    val MINECRAFT_GREEN = Color(85, 255, 85)
}
