// Stand-in for Minecraft's MapState (intermediary class_22): the 128 by 128 colour ids of a map, row by row.
package net.minecraft;

public class class_22 {
    /** colors */
    public byte[] field_122 = new byte[128 * 128];
}
