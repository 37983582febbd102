package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.variable.CapabilityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.mhaaddon.client.EngineRenderState;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Orange engine: decide per entity at the start of the layer render, stash the result in
// EngineRenderState, and swap the engine texture while it is set.
@Mixin(targets = "com.kujira.mhc.PlayerModel.layer.Engine_Layer")
public class EngineLayerMixin {

    /**
     * The shared flag is recomputed for every rendered entity, so it reflects only the entity
     * whose layer is currently rendering.
     */
    @Inject(method = "m_6494_", at = @At("HEAD"), remap = false, require = 0)
    private void mhaaddon$checkBoost(PoseStack pose, MultiBufferSource buffer, int packedLight,
                                     Entity entity, float limbSwing, float limbSwingAmount,
                                     float partialTicks, float ageInTicks, float netHeadYaw,
                                     float headPitch, CallbackInfo ci) {
        boolean orange = false;
        // Entities that are not living reset the flag to false.
        if (entity instanceof LivingEntity le) {
            // "skill" takes precedence, and "Engine" is ignored while "skill" is active.
            if (SkillMath.isSkillActive(le, "skill")) {
                // With "skill" active, only players on main scroll 1 get the orange engine.
                orange = le instanceof Player
                        && CapabilityRegistry.playerget(le).getMainScroll() == 1;
            } else {
                // Otherwise the Engine ability decides.
                orange = SkillMath.isSkillActive(le, "Engine");
            }
        }
        // This is a static field read by the redirect below and by GlowLayerMixin, and the last
        // computed entity wins.
        EngineRenderState.orange = orange;
    }

    // Swap the parts_engine texture for the orange one while orange is set.
    @Redirect(method = "m_6494_", remap = false, require = 0,
            at = @At(value = "INVOKE", remap = true,
                     target = "Lnet/minecraft/client/renderer/RenderType;"
                            + "entityCutoutNoCull(Lnet/minecraft/resources/ResourceLocation;)"
                            + "Lnet/minecraft/client/renderer/RenderType;"))
    private RenderType mhaaddon$orangeEngineTexture(ResourceLocation original) {
        // Null or non-engine textures pass through even while orange is set.
        if (EngineRenderState.orange && original != null
                && original.m_135815_().contains("parts_engine")) {
            return RenderType.m_110458_(new ResourceLocation("mhaaddon", "textures/entity/engine_orange.png"));
        }
        // Unmatched textures go through the same render type factory that the orange texture uses.
        return RenderType.m_110458_(original);
    }
}
