/*
 * Widens the one isSkillActive call inside the engine part's animation-controller lambda and
 * leaves its other calls alone.
 */
package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.Math.SkillMath;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * In the engine part's animation controller, the skill-active check also passes
 * while the "Engine" skill is active.
 */
@Mixin(targets = "com.kujira.mhc.Item.Parts.Parts_Engine")
public class PartsEngineMixin {

    /**
     * With require = 0, a missing lambda or call does not stop the mixin from loading, and the
     * check then stays as it was.
     */
    @Redirect(method = "lambda$registerControllers$0", at = @At(value = "INVOKE",
            target = "Lcom/kujira/mhc/Math/SkillMath;isSkillActive(Lnet/minecraft/world/entity/LivingEntity;Ljava/lang/String;)Z",
            remap = false), require = 0, remap = false)
    private static boolean mhaaddon$flamesDuringBoost(LivingEntity living, String skill) {
        // The original skill is checked first, so the old result still holds.
        return SkillMath.isSkillActive(living, skill) || SkillMath.isSkillActive(living, "Engine");
    }
}
