// Stand-in for Minecraft's SkinTextures (intermediary class_8685): a player's skin, named by its texture identifier.
package net.minecraft;

public class class_8685 {
    public class_2960 texture;

    public class_8685(class_2960 texture) {
        this.texture = texture;
    }
}
