// Stand-in for Minecraft's MatrixStack (intermediary class_4587): push, translate and pop of a plain translation.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    public double x;
    public double y;
    public double z;
    private final Deque<double[]> saved = new ArrayDeque<>();

    public void method_22903() {
        saved.push(new double[] {x, y, z});
    }

    public void method_22904(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    public void method_22909() {
        double[] top = saved.pop();
        x = top[0];
        y = top[1];
        z = top[2];
    }
}
