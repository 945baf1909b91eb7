// Stand-in for Minecraft's ParticleS2CPacket (intermediary class_2675): particles the server spawns at a position.
package net.minecraft;

public class class_2675 implements class_2596<Object> {
    public class_2394 particle;
    public double x;
    public double y;
    public double z;
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    public float speed;
    public int count;

    public class_2675(class_2394 particle, double x, double y, double z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
        this.particle = particle;
        this.x = x;
        this.y = y;
        this.z = z;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;
        this.count = count;
    }

    public class_2394 method_11551() {
        return particle;
    }

    public double method_11544() {
        return x;
    }

    public double method_11547() {
        return y;
    }

    public double method_11546() {
        return z;
    }

    public float method_11548() {
        return offsetX;
    }

    public float method_11549() {
        return offsetY;
    }

    public float method_11550() {
        return offsetZ;
    }

    public float method_11543() {
        return speed;
    }

    public int method_11545() {
        return count;
    }
}
