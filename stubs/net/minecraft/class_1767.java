// Stand-in for Minecraft's DyeColor (intermediary class_1767): the colours the rubix terminal cycles through.
package net.minecraft;

/**
 * Five of Minecraft's sixteen colours, so ordinal() and values() differ from the game's.
 */
public enum class_1767 {
    /** RED */
    field_7964,
    /** ORANGE */
    field_7946,
    /** YELLOW */
    field_7947,
    /** GREEN */
    field_7942,
    /** BLUE */
    field_7966
}
