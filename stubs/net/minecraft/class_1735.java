// Stand-in for Minecraft's Slot (intermediary class_1735): index in its handler, screen position and the stack it holds.
package net.minecraft;

public class class_1735 {
    public int field_7874;
    public int field_7873;
    public int field_7872;
    public class_1799 stack;

    public class_1735(int index, int x, int y, class_1799 stack) {
        this.field_7874 = index;
        this.field_7873 = x;
        this.field_7872 = y;
        this.stack = stack;
    }

    public class_1799 method_7677() {
        return stack;
    }
}
