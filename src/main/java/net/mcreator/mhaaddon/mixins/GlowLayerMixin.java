package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.Item.Parts.Parts_Engine;

import net.mcreator.mhaaddon.client.EngineRenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

// Orange glow for the engine part while the orange engine is active.
@Mixin(targets = "com.kujira.mhc.PlayerModel.layer.Glow.AllAutoGlowingGeoLayer")
public class GlowLayerMixin {

    // Override the render type at HEAD, regardless of which return the layer would take.
    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void mhaaddon$orangeEngineGlow(GeoAnimatable animatable, CallbackInfoReturnable<RenderType> cir) {
        // This depends on EngineLayerMixin having set the flag for the same entity earlier in the
        // render.
        if (EngineRenderState.orange && animatable instanceof Parts_Engine) {
            // Setting a value at HEAD skips the stock body. All other animatables, or orange off,
            // fall through to it.
            cir.setReturnValue(RenderType.m_110488_(
                    new ResourceLocation("mhaaddon", "textures/entity/engine_glow_orange.png")));
        }
    }
}
