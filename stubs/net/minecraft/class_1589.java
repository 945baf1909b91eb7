// Stand-in for Minecraft's MagmaCubeEntity (intermediary class_1589): a living entity with a slime size.
package net.minecraft;

public class class_1589 extends class_1309 {
    public int size = 1;

    public int method_7152() {
        return size;
    }
}
