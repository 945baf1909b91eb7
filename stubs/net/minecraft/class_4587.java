// Stand-in for Minecraft's MatrixStack (intermediary class_4587): push, translate and pop of a plain translation.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class class_4587 {
    public double x;
    public double y;
    public double z;
    private final Deque<double[]> saved = new ArrayDeque<>();
    /** The matrices multiplied in through method_34425, as plain data; push and pop leave it alone. */
    public final Matrix4f positionMatrix = new Matrix4f();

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

    public void method_34425(Matrix4f matrix) {
        positionMatrix.mul(matrix);
    }

    /** peek(): the top entry, whose position matrix is the multiplied matrices followed by the translation. */
    public class_4665 method_23760() {
        // The translation always follows every multiply, whatever the call order; in Minecraft the
        // order matters.
        return new class_4665(new Matrix4f(positionMatrix).translate((float) x, (float) y, (float) z));
    }

    /** MatrixStack.Entry. */
    public static class class_4665 {
        private final Matrix4f position;

        public class_4665(Matrix4f position) {
            this.position = position;
        }

        public Matrix4f method_23761() {
            return position;
        }
    }
}
