// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): a living entity with its inventory screen handler.
package net.minecraft;

public class class_1657 extends class_1309 {
    /** The player's own inventory screen handler (playerScreenHandler). */
    public class_1723 field_7498 = new class_1723();
    public class_1661 inventory = new class_1661();

    /** getInventory(). */
    public class_1661 method_31548() {
        return inventory;
    }
}
