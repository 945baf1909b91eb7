// Stand-in for Minecraft's Property<T> (intermediary class_2769): a named block-state property, a key in class_2680.properties.
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    public String name;

    protected class_2769(String name) {
        this.name = name;
    }
}
