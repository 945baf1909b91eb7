// Stand-in for Minecraft's Inventory (intermediary class_1263): slots of stacks.
package net.minecraft;

public interface class_1263 {
    /** getStack(slot). */
    class_1799 method_5438(int slot);
}
