// Stand-in for Minecraft's ClickEvent (intermediary class_2558); class_10609 is the one String-valued click action the mod builds.
package net.minecraft;

public interface class_2558 {
    record class_10609(String value) implements class_2558 {
    }
}
