// Stand-in for Minecraft's GenericContainerScreenHandler (intermediary class_1707): a chest of rows × 9 slots over an inventory, laid out as the game lays them (the player's own slots are left out).
package net.minecraft;

public class class_1707 extends class_1703 {
    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(syncId);
        for (int i = 0; i < rows * 9; i++) {
            // Each slot keeps the stack read now; Minecraft's slots read the inventory live.
            slots.add(new class_1735(i, 8 + i % 9 * 18, 18 + i / 9 * 18, inventory.method_5438(i)));
        }
    }
}
