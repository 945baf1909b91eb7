package com.gartano.mixin.mixins;

import com.gartano.odin.events.RenderEvent;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_329.class, remap = false)
public class GuiMixin {

    // InGameHud.render(DrawContext, RenderTickCounter): the HUD was drawn; HUD elements draw over it.
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRender(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // At the tail, listeners draw over the whole vanilla HUD, once for every frame it renders.
        new RenderEvent.Hud(context).postAndCatch();
    }
}
