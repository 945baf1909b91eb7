// Stand-in for Minecraft's Entity (intermediary class_1297): position, previous position, rotation, size, name, UUID and flags as plain data; records the sounds it plays.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public final java.util.List<class_3414> playedSounds = new java.util.ArrayList<>();

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Only records the sound and ignores volume and pitch; Minecraft's Entity plays it unless
        // the entity is silent.
        playedSounds.add(sound);
    }

    /** Network id, the key the client world knows the entity by. */
    public int id;
    public double x;
    public double y;
    public double z;
    /** Position at the previous tick (the code reads these fields itself). */
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public float yaw;
    public float pitch;
    /** Size of the bounding box: width in x and z, centred on the position, height upwards from it. */
    public double width = 0.6;
    public double height = 1.8;
    /** Eye height above the position (a standing player's). */
    public double eyeHeight = 1.62;
    public class_243 velocity = new class_243(0.0, 0.0, 0.0);
    public class_2561 name = class_2561.method_43470("");
    public UUID uuid = UUID.randomUUID();
    public boolean invisible;
    public boolean sneaking;
    public boolean inSneakingPose;
    public boolean glowing;
    /** Set by method_5650; null while the entity is in the world. */
    public class_5529 removalReason;

    public class_2561 method_5477() {
        return name;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /** Unit look vector from pitch and yaw, as Minecraft computes it. */
    public class_243 method_5720() {
        double pitchRad = pitch * (Math.PI / 180.0);
        double yawRad = -yaw * (Math.PI / 180.0);
        double cosPitch = Math.cos(pitchRad);
        return new class_243(Math.sin(yawRad) * cosPitch, -Math.sin(pitchRad), Math.cos(yawRad) * cosPitch);
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight, z);
    }

    public class_238 method_5829() {
        double half = width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + height, z + half);
    }

    public boolean method_5805() {
        return removalReason == null;
    }

    public boolean method_5767() {
        return invisible;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_18276() {
        return inSneakingPose;
    }

    public void method_5880(boolean glowing) {
        this.glowing = glowing;
    }

    public void method_5650(class_5529 reason) {
        removalReason = reason;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    /** RemovalReason. */
    public enum class_5529 {
        /** DISCARDED */
        field_26999
    }
}
