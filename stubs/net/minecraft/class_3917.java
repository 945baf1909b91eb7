// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): the generic chest handler types, by rows.
package net.minecraft;

public class class_3917<T extends class_1703> {
    /** GENERIC_9X4 */
    public static final class_3917<class_1707> field_18666 = new class_3917<>();
    /** GENERIC_9X5 */
    public static final class_3917<class_1707> field_18667 = new class_3917<>();
    /** GENERIC_9X6 */
    public static final class_3917<class_1707> field_17327 = new class_3917<>();
}
