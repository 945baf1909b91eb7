// Stand-in for Minecraft's GameMessageS2CPacket (intermediary class_7439): a chat or action-bar message received from the server.
package net.minecraft;

/** comp_763 = content, comp_906 = overlay (true for the action bar). */
public record class_7439(class_2561 comp_763, boolean comp_906) implements class_2596<Object> {
}
