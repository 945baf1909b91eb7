// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a dropped item stack in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1799 stack = class_1799.field_8037;

    {
        width = 0.25;
        height = 0.25;
    }

    public class_1542() {
    }

    public class_1542(class_1799 stack) {
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }
}
