// Stand-in for Minecraft's Click record (intermediary class_11909): cursor x, y and the mouse button (0 = left).
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) {
    public int method_74245() {
        return button;
    }
}
