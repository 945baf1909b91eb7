// Stand-in for Minecraft's BlockState (intermediary class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    // Public field named `block` so that the Mojang-named `state.block` in Kotlin reads it too.
    public class_2248 block;
    public final Map<class_2769<?>, Comparable<?>> properties = new HashMap<>();

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        // Only plain air counts here; Minecraft's isAir also treats cave air and void air as air.
        return block == class_2246.field_10124;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!properties.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name + " as it does not exist in " + block.name);
        }
        return (T) properties.get(property);
    }
}
