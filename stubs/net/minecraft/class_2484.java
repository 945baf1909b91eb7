// Stand-in for Minecraft's SkullBlock (intermediary class_2484): a block type the mod checks with `is`.
package net.minecraft;

public class class_2484 extends class_2248 {
    public class_2484(String name) {
        super(name);
    }
}
