// Stand-in for Minecraft's EntityAttribute (intermediary class_1320): an attribute kind, compared by identity through its registry entry.
package net.minecraft;

public class class_1320 {
}
