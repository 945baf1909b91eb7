// Stand-in for Minecraft's KeyInput record (intermediary class_11908): the key code of a key press.
package net.minecraft;

public record class_11908(int comp_4795) {
}
