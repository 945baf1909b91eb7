// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): the player's own inventory handler (sync id 0).
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723() {
        // No slots are added here, while Minecraft's player handler holds 46.
        super(0);
    }
}
