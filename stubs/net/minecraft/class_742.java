// Stand-in for Minecraft's AbstractClientPlayerEntity (intermediary class_742): a player as the client sees it, with its skin.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_8685 skin = new class_8685(new class_2960("minecraft", "textures/entity/player/wide/steve.png"));

    public class_8685 method_52814() {
        return skin;
    }
}
