package com.gartano.odin.features

/**
 * The click GUI's panels; a module's category is the package under features.impl that holds it.
 */
enum class Category(val displayName: String) {
    /**
     * The constant names must equal the uppercased package names, or the category lookup in Module
     * throws.
     */
    DUNGEON("Dungeon"),
    BOSS("Boss"),
    NETHER("Nether"),
    RENDER("Render"),
    SKYBLOCK("Skyblock"),
}
