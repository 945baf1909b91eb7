package com.gartano.mixin.mixins;

import com.gartano.odin.features.impl.boss.TerminalSolver;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(value = class_310.class, remap = false)
public class MinecraftResolutionMixin {

    // MinecraftClient.onResolutionChanged(): the GUI scale handed to Window.calculateScaleFactor(int, boolean).
    @ModifyArg(method = "method_15993", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1041;method_4476(IZ)I"), index = 0)
    private int onGuiScale(int scale) {
        // The returned scale is used only for this calculation in place of the one passed in.
        return TerminalSolver.INSTANCE.guiScale(scale);
    }
}
