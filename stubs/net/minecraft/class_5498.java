// Stand-in for Minecraft's Perspective enum (intermediary class_5498): first person and third person front.
package net.minecraft;

/**
 * Lacks third-person back.
 */
public enum class_5498 {
    field_26664,
    field_26666
}
