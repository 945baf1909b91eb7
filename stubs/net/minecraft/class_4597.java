// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597) and its Immediate (class_4598): types only.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
    }
}
