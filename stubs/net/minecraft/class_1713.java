// Stand-in for Minecraft's SlotActionType enum (intermediary class_1713): swap and pickup-all.
package net.minecraft;

public enum class_1713 {
    field_7791,
    field_7793,
    /** PICKUP */
    field_7790
}
