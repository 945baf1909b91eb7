// Stand-in for Minecraft's Camera (intermediary class_4184): the camera position as plain data.
package net.minecraft;

public class class_4184 {
    public class_243 position = new class_243(0.0, 0.0, 0.0);

    public class_243 method_71156() {
        return position;
    }

    /** The camera rotation (getRotation), identity unless a host sets it. */
    public org.joml.Quaternionf rotation = new org.joml.Quaternionf();

    public org.joml.Quaternionf method_23767() {
        return rotation;
    }
}
