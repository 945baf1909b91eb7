// Stand-in for Minecraft's Blocks (intermediary class_2246): the block constants the mod compares against.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("minecraft:air");
    public static final class_2248 field_10494 = new class_2248("minecraft:stone_button");
    public static final class_2248 field_10540 = new class_2248("minecraft:obsidian");
    public static final class_2248 field_10174 = new class_2248("minecraft:sea_lantern");
    public static final class_2248 field_10234 = new class_2248("minecraft:emerald_block");
    public static final class_2248 field_10409 = new class_2248("minecraft:blue_terracotta");
    public static final class_2248 field_10034 = new class_2248("minecraft:chest");
    public static final class_2248 field_10380 = new class_2248("minecraft:trapped_chest");
    public static final class_2248 field_10363 = new class_2248("minecraft:lever");
    public static final class_2248 field_10295 = new class_2248("minecraft:ice");
    public static final class_2248 field_10398 = new class_2248("minecraft:end_portal_frame");
}
