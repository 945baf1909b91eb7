// Stand-in for Minecraft's VertexConsumer (intermediary class_4588): a vertex (position through a matrix), then its colour,
// normal, texture, overlay and light; only position and colour are kept by the recording consumers.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    class_4588 method_39415(int argb);

    default class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    default class_4588 method_22913(float u, float v) {
        return this;
    }

    default class_4588 method_22922(int overlay) {
        return this;
    }

    default class_4588 method_60803(int light) {
        return this;
    }
}
