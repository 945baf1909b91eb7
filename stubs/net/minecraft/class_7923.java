// Stand-in for Minecraft's Registries (intermediary class_7923): the registries the mod reads ids from.
package net.minecraft;

public class class_7923 {
    /** Blocks: a block's id is its name, "namespace:path". */
    public static final class_2378<class_2248> field_41175 = new class_2378<>(block -> {
        int colon = block.name.indexOf(':');
        return new class_2960(block.name.substring(0, colon), block.name.substring(colon + 1));
    });
    /** Items: an item's id is its id field, "namespace:path". */
    public static final class_2378<class_1792> field_41178 = new class_2378<>(item -> {
        int colon = item.id.indexOf(':');
        return new class_2960(item.id.substring(0, colon), item.id.substring(colon + 1));
    });
}
