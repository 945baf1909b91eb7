package com.gartano.mixin.mixins;

import com.gartano.odin.events.ScreenEvent;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_11908;
import net.minecraft.class_309;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_309.class, remap = false)
public class KeyboardHandlerMixin {

    // Keyboard.onKey: before the open screen takes a key press (Screen.keyPressed(KeyInput)); a cancelled press
    // reaches no screen and counts as handled.
    @WrapOperation(method = "method_1466", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_437;method_25404(Lnet/minecraft/class_11908;)Z"))
    private boolean onKeyPress(class_437 screen, class_11908 input, Operation<Boolean> original) {
        // Returning true skips the screen and tells onKey the key was handled.
        if (new ScreenEvent.KeyPress(screen, input).postAndCatch()) return true;
        // The same screen and input are passed on, so other wrappers of this call still run.
        return original.call(screen, input);
    }
}
