// Stand-in for Minecraft's FlowerPotBlock (intermediary class_2362): a block type the mod checks with `is`.
package net.minecraft;

public class class_2362 extends class_2248 {
    public class_2362(String name) {
        super(name);
    }
}
