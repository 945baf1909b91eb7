// Stand-in for Minecraft's EntityEquipmentUpdateS2CPacket (intermediary class_2744): an entity's equipment changed; the mod checks its type
// and reads the entity id. No test sends one.
package net.minecraft;

public class class_2744 implements class_2596<Object> {
    /** getId(): the entity whose equipment changed. */
    public int method_11820() {
        // Always 0 here; Minecraft returns the entity's id.
        return 0;
    }
}
