// Stand-in for Minecraft's ItemPickupAnimationS2CPacket (intermediary class_2775): an item entity being picked up.
package net.minecraft;

public class class_2775 implements class_2596<Object> {
    /** Id of the picked-up (item) entity. */
    public int entityId;

    public class_2775(int entityId) {
        this.entityId = entityId;
    }

    public int method_11915() {
        return entityId;
    }
}
