// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): the item data components the mod reads and sets.
package net.minecraft;

public class class_9334 {
    /** custom data (SkyBlock item id, uuid and attributes) */
    public static final class_9331<class_9279> field_49628 = new class_9331<>();
    /** lore */
    public static final class_9331<class_9290> field_49632 = new class_9331<>();
    /** custom name */
    public static final class_9331<class_2561> field_49631 = new class_9331<>();
    /** enchantment glint override */
    public static final class_9331<Boolean> field_49641 = new class_9331<>();
}
