// Stand-in for Minecraft's HoverEvent (intermediary class_2568); class_10613 shows a text on hover.
package net.minecraft;

public interface class_2568 {
    record class_10613(class_2561 value) implements class_2568 {
    }
}
