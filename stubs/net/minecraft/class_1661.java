// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): the player's inventory, only passed on to container screens.
package net.minecraft;

public class class_1661 {
}
