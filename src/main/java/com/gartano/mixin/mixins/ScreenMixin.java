package com.gartano.mixin.mixins;

import com.gartano.odin.events.ScreenEvent;

import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_437.class, remap = false)
public class ScreenMixin {

    // Screen.renderWithTooltip(DrawContext, int, int, float): the screen has drawn itself.
    @Inject(method = "method_47413", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Every screen passes here, ClickGUI and HudManager too; listeners draw over whatever the
        // screen drew.
        new ScreenEvent.Render((class_437) (Object) this, context, mouseX, mouseY).postAndCatch();
    }
}
