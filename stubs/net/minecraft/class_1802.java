// Stand-in for Minecraft's Items (intermediary class_1802): the item constants the mod compares against or builds stacks of.
package net.minecraft;

public class class_1802 {
    /**
     * Every constant keeps the default id and a null name, unlike Minecraft's registered items.
     */
    public static final class_1792 field_8324 = new class_1792();
    /** likely blaze rod (gyrokinetic wand) */
    public static final class_1792 field_8894 = new class_1792();
    /** a pane used by the numbers terminal simulator */
    public static final class_1792 field_8879 = new class_1792();
    /** a pane used by the numbers terminal simulator */
    public static final class_1792 field_8581 = new class_1792();
    public static final class_1792 field_8106 = new class_1792();
    /** likely player head */
    public static final class_1792 field_8575 = new class_1792();
    /** black stained glass pane (the terminal simulator's filler; intermediary name not verified here) */
    public static final class_1792 field_8157 = new class_1792();
    /** orange stained glass pane (rubix simulator; intermediary name not verified here) */
    public static final class_1792 field_8761 = new class_1792();
    /** yellow stained glass pane (rubix simulator; intermediary name not verified here) */
    public static final class_1792 field_8077 = new class_1792();
    /** green stained glass pane (rubix simulator; intermediary name not verified here) */
    public static final class_1792 field_8656 = new class_1792();
    /** blue stained glass pane (rubix simulator; intermediary name not verified here) */
    public static final class_1792 field_8628 = new class_1792();
    /** magenta stained glass pane (melody's column marker; intermediary name not verified here) */
    public static final class_1792 field_8085 = new class_1792();
}
