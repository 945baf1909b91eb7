// Stand-in for Minecraft's CloseHandledScreenC2SPacket (intermediary class_2815): the client closes its container screen; the mod only checks its type.
package net.minecraft;

public class class_2815 implements class_2596<Object> {
    /**
     * syncId is dropped here; Minecraft's packet keeps it.
     */
    public class_2815(int syncId) {
    }
}
