package com.gartano.mixin.mixins;

import com.gartano.odin.events.RenderEvent;
import com.llamalad7.mixinextras.sugar.Local;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// The world renderer is its own WorldRenderContext: it holds the matrix stack and vertex consumers of the last frame.
@Mixin(value = class_761.class, remap = false)
public abstract class LevelRendererMixin implements WorldRenderContext {

    /**
     * Set only when a render returns, so matrices() and consumers() give null until the first
     * frame has finished.
     */
    @Unique
    private class_4587 odin$matrices;

    @Unique
    private class_4597 odin$consumers;

    // WorldRenderer.render(...): the world is being drawn; the draw helpers queue their boxes, lines and text.
    @Inject(method = "method_22710", at = @At("HEAD"))
    private void onRenderWorld(CallbackInfo ci) {
        // Posted at the head, so the queued shapes are ready for the flush at the return of the
        // same render.
        RenderEvent.Extract.INSTANCE.postAndCatch();
    }

    // The world was drawn: the queued batches are flushed through a matrix stack that holds the camera rotation
    // (render's first Matrix4f argument) and the entity vertex consumers (an Immediate).
    @Inject(method = "method_22710", at = @At("RETURN"))
    private void onWorldRendered(CallbackInfo ci, @Local(argsOnly = true, ordinal = 0) Matrix4f positionMatrix) {
        // A new stack every frame holds only this frame's position matrix, so nothing carries over
        // from the last one.
        odin$matrices = new class_4587();
        odin$matrices.method_34425(positionMatrix);
        odin$consumers = class_310.method_1551().method_22940().method_23000();
        // The fields must be set first, because listeners read them through this context.
        new RenderEvent.Last(this).postAndCatch();
    }

    @Override
    public class_4587 matrices() {
        return odin$matrices;
    }

    @Override
    public class_4597 consumers() {
        return odin$consumers;
    }
}
