// Stand-in for Minecraft's PingResultS2CPacket (intermediary class_2923): the answer to a ping, echoing its start time.
package net.minecraft;

/** comp_2201 = start time (ms) the ping was sent at. */
public record class_2923(long comp_2201) implements class_2596<Object> {
}
