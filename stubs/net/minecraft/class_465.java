// Stand-in for Minecraft's HandledScreen (intermediary class_465): a container screen over a screen handler; it implements AbstractContainerScreenAccessor directly (the mixin accessor can't be woven here), backed by public fields under their intermediary names that a host or test fills.
package net.minecraft;

import com.gartano.mixin.accessors.AbstractContainerScreenAccessor;

public abstract class class_465<T extends class_1703> extends class_437 implements AbstractContainerScreenAccessor {
    public T handler;
    /** focusedSlot: the slot under the cursor, or null. */
    public class_1735 field_2787;
    /** x: the container's left edge. */
    public int field_2776;
    /** y: the container's top edge. */
    public int field_2800;
    /** backgroundWidth. */
    public int field_2792 = 176;
    /** backgroundHeight. */
    public int field_2779 = 166;

    public class_465(T handler, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    public T method_17577() {
        return handler;
    }

    @Override
    public class_1735 getHoveredSlot() {
        return field_2787;
    }

    @Override
    public int getX() {
        return field_2776;
    }

    @Override
    public int getY() {
        return field_2800;
    }

    @Override
    public int getWidth() {
        return field_2792;
    }

    @Override
    public int getHeight() {
        return field_2779;
    }
}
