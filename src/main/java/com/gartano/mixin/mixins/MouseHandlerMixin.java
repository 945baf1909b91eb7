package com.gartano.mixin.mixins;

import com.gartano.odin.events.ScreenEvent;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_11909;
import net.minecraft.class_312;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// A cancelled click or release reaches no screen and counts as handled.
@Mixin(value = class_312.class, remap = false)
public class MouseHandlerMixin {

    // Mouse.onMouseButton: before the open screen takes a click (Screen.mouseClicked(Click, boolean)).
    @WrapOperation(method = "method_1601", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_437;method_25402(Lnet/minecraft/class_11909;Z)Z"))
    private boolean onMouseClick(class_437 screen, class_11909 click, boolean doubled, Operation<Boolean> original) {
        // The double-click flag is not given to the event; the screen still gets it when the click
        // goes through.
        if (new ScreenEvent.MouseClick(screen, click).postAndCatch()) return true;
        return original.call(screen, click, doubled);
    }

    // Mouse.onMouseButton: before the open screen takes a release (Screen.mouseReleased(Click)).
    @WrapOperation(method = "method_1601", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_437;method_25406(Lnet/minecraft/class_11909;)Z"))
    private boolean onMouseRelease(class_437 screen, class_11909 click, Operation<Boolean> original) {
        // A cancelled click does not cancel its release; each is posted and cancelled on its own.
        if (new ScreenEvent.MouseRelease(screen, click).postAndCatch()) return true;
        return original.call(screen, click);
    }
}
