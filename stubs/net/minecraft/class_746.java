// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the local player; its network handler records what is sent.
package net.minecraft;

public class class_746 extends class_742 {
    public class_634 field_3944 = new class_634();

    /** closeHandledScreen: closes the open container screen. */
    public void method_7346() {
        class_310.method_1551().field_1755 = null;
    }
}
