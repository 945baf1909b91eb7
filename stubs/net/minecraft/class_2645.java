// Stand-in for Minecraft's CloseScreenS2CPacket (intermediary class_2645): the server closes the open container screen; the mod only checks its type.
package net.minecraft;

public class class_2645 implements class_2596<Object> {
}
