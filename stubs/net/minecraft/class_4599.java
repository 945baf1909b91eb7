// Stand-in for Minecraft's BufferBuilderStorage (intermediary class_4599): holds the entity vertex consumers, an Immediate.
package net.minecraft;

public class class_4599 {
    public class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();

    public class_4597.class_4598 method_23000() {
        return entityVertexConsumers;
    }
}
