// Stand-in for Minecraft's ItemStack (intermediary class_1799): item, count and data components (custom name, custom data, lore, glint).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    /** The empty stack: no item, count 0. */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    public class_1792 item;
    public int count;
    /** Data components set on this stack, by component type. */
    public Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        // A stack of air counts as empty in Minecraft; here only a null item does.
        return this == field_8037 || item == null || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    /** The custom name component if set, else the item's name, else empty text. */
    public class_2561 method_7964() {
        class_2561 customName = method_58695(class_9334.field_49631, null);
        if (customName != null) return customName;
        if (item != null && item.name != null) return item.name;
        return class_2561.method_43470("");
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        Object value = components.get(type);
        return value != null ? (T) value : fallback;
    }

    /** Sets the component (null removes it) and returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }
}
