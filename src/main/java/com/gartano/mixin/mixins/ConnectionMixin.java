package com.gartano.mixin.mixins;

import com.gartano.odin.events.PacketEvent;

import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_2535.class, remap = false)
public class ConnectionMixin {

    // ClientConnection.handlePacket(Packet, PacketListener): a packet arrived, before its listener handles it.
    @Inject(method = "method_10759", at = @At("HEAD"), cancellable = true)
    private static void onReceivePacket(class_2596<?> packet, class_2547 listener, CallbackInfo ci) {
        // handlePacket is static, so this injector is too. A cancelled packet never reaches its
        // listener.
        if (new PacketEvent.Receive(packet).postAndCatch()) ci.cancel();
    }

    // ClientConnection.send(Packet): a packet is about to be sent.
    @Inject(method = "method_10743", at = @At("HEAD"), cancellable = true)
    private void onSendPacket(class_2596<?> packet, CallbackInfo ci) {
        // Every packet passing through send is posted here, and a cancelled one is not sent.
        if (new PacketEvent.Send(packet).postAndCatch()) ci.cancel();
    }
}
