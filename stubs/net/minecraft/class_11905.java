// Stand-in for Minecraft's CharInput record (intermediary class_11905): the code point of a typed character.
package net.minecraft;

public record class_11905(int comp_4793) {
}
