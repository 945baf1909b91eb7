// Stand-in for Minecraft's TextRenderer (intermediary class_327): the line height.
package net.minecraft;

public class class_327 {
    public int field_2000 = 9;

    /** TextRenderer.TextLayerType: NORMAL (depth-tested) and SEE_THROUGH. */
    public enum class_6415 {
        field_33993, field_33994
    }

    /** getWidth(String): 6 pixels a character. */
    public int method_1727(String text) {
        // Fixed 6 per character here; Minecraft adds up each glyph's width.
        return text.length() * 6;
    }

    /** draw(String, x, y, color, shadow, matrix, consumers, layerType, background, light): world text; nothing is recorded. */
    public void method_27521(String text, float x, float y, int color, boolean shadow, org.joml.Matrix4f matrix, class_4597 consumers,
            class_6415 layerType, int backgroundColor, int light) {
    }
}
