// Stand-in for Minecraft's KeyBinding (intermediary class_304): only the static key-press hook that a mixin targets.
package net.minecraft;

public class class_304 {
    /**
     * Empty here; Minecraft counts a press on the bindings for this key.
     */
    public static void method_1420(class_3675.class_306 key) {
    }
}
