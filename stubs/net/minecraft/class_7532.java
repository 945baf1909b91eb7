// Stand-in for Minecraft's PlayerSkinDrawer (intermediary class_7532): drawing a head records it on the draw context.
package net.minecraft;

public final class class_7532 {
    private class_7532() {
    }

    public static void method_52722(class_332 context, class_8685 skin, int x, int y, int size) {
        context.heads.add(new class_332.DrawnHead(skin, x, y, size));
    }
}
