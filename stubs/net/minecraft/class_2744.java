// Stand-in for Minecraft's EntityEquipmentUpdateS2CPacket (intermediary class_2744): an entity's equipment changed; the mod only checks its type.
package net.minecraft;

public class class_2744 implements class_2596<Object> {
    public int id;

    public class_2744() {
    }

    public class_2744(int id) {
        this.id = id;
    }

    public int method_11820() {
        return id;
    }
}
