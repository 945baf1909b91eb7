// Stand-in for Minecraft's Item (intermediary class_1792): an item kind, compared by identity, with the name a stack falls back to.
package net.minecraft;

public class class_1792 {
    /** The item's own name, shown by stacks without a custom name; null reads as empty text. */
    public class_2561 name;
    /** The item's registry id, "namespace:path". */
    public String id = "minecraft:air";
}
