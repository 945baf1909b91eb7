// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597) and its Immediate (class_4598): the Immediate records
// the vertices written into its buffers (per render layer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4597 {
    /** getBuffer(RenderLayer). */
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        /** One vertex: its layer's name and its position after the matrix. */
        public static final class Vertex {
            public final String layer;
            public final float x;
            public final float y;
            public final float z;

            Vertex(String layer, float x, float y, float z) {
                this.layer = layer;
                this.x = x;
                this.y = y;
                this.z = z;
            }
        }

        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588() {
                @Override
                public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                    Vector3f at = matrix.transformPosition(x, y, z, new Vector3f());
                    vertices.add(new Vertex(layer.name, at.x, at.y, at.z));
                    return this;
                }

                @Override
                public class_4588 method_39415(int argb) {
                    // The colour is dropped here, so only the layer and transformed position are
                    // recorded.
                    return this;
                }
            };
        }
    }
}
