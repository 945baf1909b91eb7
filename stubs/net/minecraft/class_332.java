// Stand-in for Minecraft's DrawContext (intermediary class_332): records the text, fills, items and heads drawn, with their positions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;

public class class_332 {
    public record DrawnText(String text, int x, int y, int color) {
    }

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public record DrawnItem(class_1799 stack, int x, int y) {
    }

    public record DrawnHead(class_8685 skin, int x, int y, int size) {
    }

    public int scaledWidth;
    public int scaledHeight;
    public Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    /** Text drawn: plain, centered (x is the centre) and wrapped (the whole text at its start). */
    public final List<DrawnText> drawn = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<DrawnItem> items = new ArrayList<>();
    /** Stack overlays (count, durability) drawn over items. */
    public final List<DrawnItem> overlays = new ArrayList<>();
    /** Player heads drawn through class_7532. */
    public final List<DrawnHead> heads = new ArrayList<>();

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners and positions are kept as passed: no corner swap and no matrix applied, unlike
        // Minecraft's DrawContext.
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** drawText(TextRenderer, String, x, y, color, shadow). */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new DrawnText(text, x, y, color));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        drawn.add(new DrawnText(text, centerX, y, color));
    }

    public void method_65179(class_327 textRenderer, class_2561 text, int x, int y, int width, int color) {
        drawn.add(new DrawnText(text.getString(), x, y, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        items.add(new DrawnItem(stack, x, y));
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        overlays.add(new DrawnItem(stack, x, y));
    }

    public int method_51421() {
        return scaledWidth;
    }

    public int method_51443() {
        return scaledHeight;
    }
}
