// Stand-in for Minecraft's ScreenHandlerSlotUpdateS2CPacket (intermediary class_2653): one slot of an open container set by the server.
package net.minecraft;

public class class_2653 implements class_2596<Object> {
    public int syncId;
    public int revision;
    public int slot;
    public class_1799 stack;

    public class_2653(int syncId, int revision, int slot, class_1799 stack) {
        this.syncId = syncId;
        this.revision = revision;
        this.slot = slot;
        // Keeps the given stack; Minecraft's packet stores a copy.
        this.stack = stack;
    }

    public int method_11452() {
        return syncId;
    }

    public int method_11450() {
        return slot;
    }

    public class_1799 method_11449() {
        return stack;
    }

    public int method_37439() {
        return revision;
    }
}
