// Stand-in for Minecraft's LoreComponent record (intermediary class_9290): an item's lore lines.
package net.minecraft;

import java.util.List;

public record class_9290(List<class_2561> comp_2401) {
    /** No lore. */
    public static final class_9290 field_49340 = new class_9290(List.of());
}
