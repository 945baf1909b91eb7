// Stand-in for Minecraft's EntitySpawnS2CPacket (intermediary class_2604): an entity the server spawns, with its type.
package net.minecraft;

public class class_2604 implements class_2596<Object> {
    public class_1299<?> entityType;
    public int id;
    public java.util.UUID uuid = java.util.UUID.randomUUID();
    public double x;
    public double y;
    public double z;

    public class_2604(int id, class_1299<?> entityType, double x, double y, double z) {
        this(entityType);
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_11167() {
        return id;
    }

    public java.util.UUID method_11164() {
        return uuid;
    }

    public double method_11175() {
        return x;
    }

    public double method_11174() {
        return y;
    }

    public double method_11176() {
        return z;
    }

    public class_2604(class_1299<?> entityType) {
        this.entityType = entityType;
    }

    public class_1299<?> method_11169() {
        return entityType;
    }
}
