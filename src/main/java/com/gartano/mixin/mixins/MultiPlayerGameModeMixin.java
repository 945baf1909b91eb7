package com.gartano.mixin.mixins;

import com.gartano.odin.events.BlockInteractEvent;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_636.class, remap = false)
public class MultiPlayerGameModeMixin {

    // ClientPlayerInteractionManager.interactBlock(ClientPlayerEntity, Hand, BlockHitResult): the player uses a block, once
    // a hand; the main hand's use is posted, and a cancelled event fails it, which ends the click.
    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void onInteractBlock(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // Only the main hand posts, and the event gets just the block position, not the hand or
        // face.
        if (hand == class_1268.field_5808 && new BlockInteractEvent(hitResult.method_17777()).postAndCatch()) cir.setReturnValue(class_1269.field_5814);
    }
}
