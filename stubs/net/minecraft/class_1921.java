// Stand-in for Minecraft's RenderLayer (intermediary class_1921): layers known by name (lines, debug filled box, entity translucent).
package net.minecraft;

public class class_1921 {
    public final String name;

    private class_1921(String name) {
        this.name = name;
    }

    private static final class_1921 LINES = new class_1921("lines");
    private static final class_1921 DEBUG_FILLED_BOX = new class_1921("debug_filled_box");

    /** getLines(). */
    public static class_1921 method_23594() {
        return LINES;
    }

    /** getDebugFilledBox(). */
    public static class_1921 method_51784() {
        return DEBUG_FILLED_BOX;
    }

    /** getEntityTranslucent(texture). */
    public static class_1921 method_23580(class_2960 texture) {
        // A new layer on each call; Minecraft reuses one layer per texture.
        return new class_1921("entity_translucent:" + texture);
    }
}
