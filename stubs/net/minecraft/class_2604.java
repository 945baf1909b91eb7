// Stand-in for Minecraft's EntitySpawnS2CPacket (intermediary class_2604): an entity the server spawns, with its type.
package net.minecraft;

public class class_2604 implements class_2596<Object> {
    public class_1299<?> entityType;

    public class_2604(class_1299<?> entityType) {
        this.entityType = entityType;
    }

    public class_1299<?> method_11169() {
        return entityType;
    }
}
