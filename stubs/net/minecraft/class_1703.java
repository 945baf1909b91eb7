// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): sync id, revision and the slots of an open container.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public int field_7763;
    public int revision;
    public final List<class_1735> slots = new ArrayList<>();
    /** slots, under its intermediary name. */
    public final List<class_1735> field_7761 = slots;

    public class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }

    public List<class_1799> method_7602() {
        List<class_1799> stacks = new ArrayList<>();
        for (class_1735 slot : slots) stacks.add(slot.stack);
        return stacks;
    }

    public void method_7619(int slot, int revision, class_1799 stack) {
        slots.get(slot).stack = stack;
        this.revision = revision;
    }
}
