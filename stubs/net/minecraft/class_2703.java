// Stand-in for Minecraft's PlayerListS2CPacket (intermediary class_2703): tab-list actions and the entries they apply to.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

public class class_2703 implements class_2596<Object> {
    public EnumSet<class_5893> actions;
    public List<class_2705> entries;

    public class_2703(EnumSet<class_5893> actions, List<class_2705> entries) {
        this.actions = actions;
        this.entries = entries;
    }

    public EnumSet<class_5893> method_46327() {
        return actions;
    }

    public List<class_2705> method_46329() {
        return entries;
    }

    /** PlayerListS2CPacket.Action. */
    public enum class_5893 {
        /** UPDATE_DISPLAY_NAME */
        field_29139
    }

    /** PlayerListS2CPacket.Entry: comp_1111 = display name (may be null). */
    public record class_2705(class_2561 comp_1111) {
    }
}
