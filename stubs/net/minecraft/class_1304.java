// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): the worn-equipment slot the mod reads.
package net.minecraft;

/**
 * FEET alone here; Minecraft's EquipmentSlot has more constants, so values() differs.
 */
public enum class_1304 {
    /** FEET */
    field_6166
}
