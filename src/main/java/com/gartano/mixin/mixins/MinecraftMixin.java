package com.gartano.mixin.mixins;

import com.gartano.odin.events.TickEvent;
import com.gartano.odin.events.WorldEvent;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_310.class, remap = false)
public class MinecraftMixin {

    // MinecraftClient.tick(): the end of a client tick.
    @Inject(method = "method_1574", at = @At("RETURN"))
    private void onTickEnd(CallbackInfo ci) {
        // RETURN is hit only when tick returns normally, so End follows the whole tick; a tick
        // that throws posts nothing.
        TickEvent.End.INSTANCE.postAndCatch();
    }

    // MinecraftClient.joinWorld(ClientWorld, ...): a new world was joined.
    @Inject(method = "method_1481", at = @At("RETURN"))
    private void onJoinWorld(CallbackInfo ci) {
        // Posted after joinWorld has returned, so the new world is already set up.
        WorldEvent.Load.INSTANCE.postAndCatch();
    }
}
