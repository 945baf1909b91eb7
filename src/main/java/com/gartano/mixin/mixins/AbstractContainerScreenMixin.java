package com.gartano.mixin.mixins;

import com.gartano.odin.events.GuiEvent;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap = false: every method name below is matched exactly as written, so each must be the
 * runtime name.
 */
@Mixin(value = class_465.class, remap = false)
public abstract class AbstractContainerScreenMixin {

    // HandledScreen.render(DrawContext, int, int, float): over the container's background, before its slots.
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is no Screen at compile time; at
        // run time this is the container screen.
        new GuiEvent.Render((class_437) (Object) this, context, mouseX, mouseY).postAndCatch();
    }

    // HandledScreen.drawMouseoverTooltip(DrawContext, int, int): the hovered stack's tooltip is about to be drawn; a cancelled one is not.
    @Inject(method = "method_2380", at = @At("HEAD"), cancellable = true)
    private void onDrawTooltip(class_332 context, int mouseX, int mouseY, CallbackInfo ci) {
        if (new GuiEvent.DrawTooltip((class_437) (Object) this, context, mouseX, mouseY).postAndCatch()) ci.cancel();
    }

    // HandledScreen.drawSlot(DrawContext, Slot, ...): a cancelled slot is not drawn.
    @Inject(method = "method_2385", at = @At("HEAD"), cancellable = true)
    private void onRenderSlot(CallbackInfo ci, @Local(argsOnly = true) class_332 context, @Local(argsOnly = true) class_1735 slot) {
        // Context and slot are taken from the arguments by type, so no other parameter of drawSlot
        // is named here.
        if (new GuiEvent.RenderSlot((class_437) (Object) this, context, slot).postAndCatch()) ci.cancel();
    }

    // HandledScreen.onMouseClick(Slot, int, int, SlotActionType): a cancelled click is not sent. The click type is the
    // action's ordinal, slotX/slotY the slot's column and row in the window (0 when no slot was clicked).
    @Inject(method = "method_2383", at = @At("HEAD"), cancellable = true)
    private void onSlotClick(class_1735 slot, int slotId, int button, class_1713 actionType, CallbackInfo ci) {
        // Nine per row, e.g. field_7874 = 20 gives slotX 20 % 9 = 2 and slotY 20 / 9 = 2.
        int slotX = slot != null ? slot.field_7874 % 9 : 0;
        int slotY = slot != null ? slot.field_7874 / 9 : 0;
        // The click type is passed as an ordinal, so listeners depend on the order of class_1713's
        // constants.
        if (new GuiEvent.SlotClick((class_437) (Object) this, slotId, button, actionType.ordinal(), slotX, slotY).postAndCatch()) ci.cancel();
    }
}
