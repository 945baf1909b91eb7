// Stand-in for Minecraft's ClickSlotC2SPacket (intermediary class_2813): a click the client sends on a container slot.
package net.minecraft;

/** comp_3844 = slot, comp_3845 = button, comp_3846 = action type (slot short and button byte, as in the game). */
public record class_2813(short comp_3844, byte comp_3845, class_1713 comp_3846) implements class_2596<Object> {
}
