// Stand-in for Minecraft's Window (intermediary class_1041): sizes, GUI scale, GLFW handle and the keys held down, as plain data.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    /**
     * Fixed starting sizes; Minecraft's Window reports the actual window.
     */
    public int scaleFactor = 2;
    public int scaledWidth = 960;
    public int scaledHeight = 540;
    public int framebufferWidth = 1920;
    public int framebufferHeight = 1080;
    public long handle;
    /** Keyboard key codes held down, read by class_3675.method_15987. */
    public final Set<Integer> pressedKeys = new HashSet<>();

    public int method_4495() {
        return scaleFactor;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }

    public int method_4480() {
        return framebufferWidth;
    }

    public int method_4507() {
        return framebufferHeight;
    }

    public long method_4490() {
        return handle;
    }
}
