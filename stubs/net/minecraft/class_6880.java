// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a registered value with its identifier.
package net.minecraft;

public class class_6880<T> {
    public T value;
    /** The registry id; null for a direct (unregistered) entry. */
    public class_2960 id;

    public class_6880(T value, class_2960 id) {
        this.value = value;
        this.id = id;
    }

    public T comp_349() {
        return value;
    }

    public boolean method_40226(class_2960 id) {
        return this.id != null && this.id.equals(id);
    }
}
