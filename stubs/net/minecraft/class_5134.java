// Stand-in for Minecraft's EntityAttributes (intermediary class_5134): the attribute registry entries the mod reads.
package net.minecraft;

public class class_5134 {
    /** movement speed */
    public static final class_6880<class_1320> field_23719 = new class_6880<>(new class_1320(), new class_2960("minecraft", "movement_speed"));
    /** max health */
    public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320(), new class_2960("minecraft", "max_health"));
}
