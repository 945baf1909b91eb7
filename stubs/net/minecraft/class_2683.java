// Stand-in for Minecraft's MapUpdateS2CPacket (intermediary class_2683): a map item's contents changed; the mod only checks its type.
package net.minecraft;

public class class_2683 implements class_2596<Object> {
}
