package com.gartano.mixin.mixins;

import com.gartano.odin.features.impl.skyblock.NoCursorReset;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_312.class, remap = false)
public class MouseCursorMixin {
    @Unique
    private double odin$lockedX;
    @Unique
    private double odin$lockedY;

    // Mouse.lockCursor: where the cursor was in the screen that is closing.
    @Inject(method = "method_1612", at = @At("HEAD"))
    private void onLockCursor(CallbackInfo ci) {
        // Read at the head, before lockCursor moves the cursor, so this is the position in the
        // closing screen.
        odin$lockedX = ((class_312) (Object) this).method_1603();
        odin$lockedY = ((class_312) (Object) this).method_1604();
    }

    // Mouse.unlockCursor: it has centred the cursor for the screen that opens; one that follows another gets it back.
    @Inject(method = "method_1610", at = @At("TAIL"))
    private void onUnlockCursor(CallbackInfo ci) {
        // At the tail this overrides the centring just done. With no earlier lockCursor the saved
        // position is 0, 0.
        if (NoCursorReset.INSTANCE.shouldKeepCursor())
            GLFW.glfwSetCursorPos(class_310.method_1551().method_22683().method_4490(), odin$lockedX, odin$lockedY);
    }
}
