// Stand-in for Minecraft's DyeColor (intermediary class_1767): used as a type only so far, so no constants yet.
package net.minecraft;

public enum class_1767 {
}
