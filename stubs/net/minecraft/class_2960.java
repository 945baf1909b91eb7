// Stand-in for Minecraft's Identifier (intermediary class_2960): a namespace and a path, compared by value.
package net.minecraft;

import java.util.Objects;

public class class_2960 {
    public String namespace;
    public String path;

    /**
     * No character check here; Minecraft's Identifier rejects invalid namespaces and paths.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2960 id && Objects.equals(namespace, id.namespace) && Objects.equals(path, id.path);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(namespace) + Objects.hashCode(path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
