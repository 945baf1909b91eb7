package com.gartano.mixin.mixins;

import com.gartano.odin.events.GuiEvent;

import net.minecraft.class_2653;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_634.class, remap = false)
public class ClientPacketListenerMixin {

    // ClientPlayNetworkHandler.onScreenHandlerSlotUpdate(ScreenHandlerSlotUpdateS2CPacket): the server set a slot. At its
    // tail it runs on the client thread only (off that thread it throws and reschedules itself). A slot of the open
    // container is posted with that container.
    @Inject(method = "method_11109", at = @At("TAIL"))
    private void onSlotUpdate(class_2653 packet, CallbackInfo ci) {
        // Posts only when the open screen is a container screen whose handler id matches the
        // packet's. With no screen or another id, nothing is posted.
        if (class_310.method_1551().field_1755 instanceof class_465<?> screen && screen.method_17577().field_7763 == packet.method_11452()) {
            // At the tail the slot is already set, so listeners see the new stack.
            new GuiEvent.SlotUpdate(screen, packet, screen.method_17577()).postAndCatch();
        }
    }
}
