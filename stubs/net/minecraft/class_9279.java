// Stand-in for Minecraft's NbtComponent (intermediary class_9279): an item's custom data, an NBT compound.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_9279 {
    /** No custom data: an empty compound. */
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    public class_2487 nbt;

    public class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** A copy of the compound (its entries map copied). */
    public class_2487 method_57461() {
        // Shallow, unlike Minecraft's deep copy.
        class_2487 copy = new class_2487();
        copy.entries = new LinkedHashMap<>(nbt.entries);
        return copy;
    }
}
