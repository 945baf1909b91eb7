// Stand-in for Minecraft's InventoryScreen (intermediary class_490): the player's inventory screen.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    public class_490(class_1723 handler, class_2561 title) {
        super(handler, title);
    }
}
