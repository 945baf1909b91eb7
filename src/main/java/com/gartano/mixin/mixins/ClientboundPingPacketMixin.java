package com.gartano.mixin.mixins;

import com.gartano.odin.events.TickEvent;

import net.minecraft.class_2547;
import net.minecraft.class_634;
import net.minecraft.class_6373;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_6373.class, remap = false)
public class ClientboundPingPacketMixin {

    // CommonPingS2CPacket.apply(PacketListener), the bridge every caller goes through: it returns only once the
    // listener handled the ping on the client thread (off that thread the listener throws and reschedules it).
    // A ping handled by the play network handler counts one server tick.
    @Inject(method = "method_11054(Lnet/minecraft/class_2547;)V", at = @At("TAIL"))
    private void onPingHandled(class_2547 listener, CallbackInfo ci) {
        // Only the play handler counts a tick. A ping handled by any other listener posts nothing.
        if (listener instanceof class_634) TickEvent.Server.INSTANCE.postAndCatch();
    }
}
