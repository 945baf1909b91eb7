// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): records the container slot clicks the mod makes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public record SlotClick(int syncId, int slot, int button, class_1713 type) {
    }

    public final List<SlotClick> clicks = new ArrayList<>();

    /**
     * Records only; Minecraft sends it.
     */
    public void method_2906(int syncId, int slot, int button, class_1713 type, class_1657 player) {
        clicks.add(new SlotClick(syncId, slot, button, type));
    }
}
