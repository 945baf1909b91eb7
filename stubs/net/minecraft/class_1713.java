// Stand-in for Minecraft's SlotActionType enum (intermediary class_1713): swap, pickup-all, pickup, quick move and clone.
package net.minecraft;

public enum class_1713 {
    /**
     * Five of Minecraft's seven actions, in another order, so ordinals differ from the game's.
     */
    field_7791,
    field_7793,
    /** PICKUP */
    field_7790,
    /** QUICK_MOVE */
    field_7794,
    /** CLONE */
    field_7796
}
