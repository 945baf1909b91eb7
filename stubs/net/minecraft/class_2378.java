// Stand-in for Minecraft's Registry (intermediary class_2378): the identifier of each registered value.
package net.minecraft;

import java.util.function.Function;

public class class_2378<T> {
    private final Function<T, class_2960> ids;

    public class_2378(Function<T, class_2960> ids) {
        this.ids = ids;
    }

    public class_2960 method_10221(T value) {
        return ids.apply(value);
    }
}
