// Stand-in for Minecraft's EntityType (intermediary class_1299): entity kinds, compared by identity.
package net.minecraft;

public class class_1299<T> {
    /** likely falling block */
    public static final class_1299<?> field_6089 = new class_1299<>();
    /** likely lightning bolt */
    public static final class_1299<?> field_6112 = new class_1299<>();
    /** likely experience orb */
    public static final class_1299<?> field_6044 = new class_1299<>();
    /** the ender dragon */
    public static final class_1299<?> field_6116 = new class_1299<>();
}
