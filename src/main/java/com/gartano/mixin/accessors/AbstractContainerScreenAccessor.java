package com.gartano.mixin.accessors;

import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads a container screen's hovered slot, position and background size (HandledScreen's focusedSlot, x, y,
 * backgroundWidth and backgroundHeight).
 */
@Mixin(value = class_465.class, remap = false)
public interface AbstractContainerScreenAccessor {

    /**
     * With remap = false these names must match the runtime fields exactly, in the order of the
     * doc comment.
     */
    @Accessor("field_2787")
    class_1735 getHoveredSlot();

    @Accessor("field_2776")
    int getX();

    @Accessor("field_2800")
    int getY();

    @Accessor("field_2792")
    int getWidth();

    @Accessor("field_2779")
    int getHeight();
}
