// Stand-in for Minecraft's WorldTimeUpdateS2CPacket (intermediary class_2761): the world time sent by the server.
package net.minecraft;

/** comp_3219 = world time in ticks. */
public record class_2761(long comp_3219) implements class_2596<Object> {
}
