// Stand-in for Minecraft's TextRenderer (intermediary class_327): the line height.
package net.minecraft;

public class class_327 {
    public int field_2000 = 9;
}
