// Stand-in for Minecraft's SimpleInventory (intermediary class_1277): a fixed number of stacks, all empty at first.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    public final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }
}
