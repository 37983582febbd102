/*
 * Rewrites the skill cap that MaxSkills.getMaxSkills has already computed, at its return, for two
 * quirk ids, and leaves other ids unchanged. The allmight bonus reads the capability level and the
 * mhaaddon_ofa_transferred flag, which the KoseiSkills hook sets when Transfer completes.
 */
package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.variable.CapabilityRegistry;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.kujira.mhc.Math.MaxSkills")
public class MaxSkillsMixin {

    /**
     * Adjusts the skill cap of the gated quirks:
     *  - quirkless: always 0
     *  - allmight: +1 once you're into One For All (level 8+) and its Transfer hasn't completed
     */
    @Inject(method = "getMaxSkills(Lnet/minecraft/world/entity/LivingEntity;Ljava/lang/String;)I",
            at = @At("RETURN"), cancellable = true, remap = false)
    private static void mhaaddon$adjustMaxSkills(LivingEntity player, String skill, CallbackInfoReturnable<Integer> cir) {
        if ("quirkless".equals(skill)) {
            // Replaces the cap rather than adjusting it, so quirkless has no skill slots whatever
            // was computed.
            cir.setReturnValue(0);
        } else if ("allmight".equals(skill) && player instanceof Player
                && CapabilityRegistry.get(player).getLevel() >= 8
                && !player.getPersistentData().m_128471_("mhaaddon_ofa_transferred")) {
            // Example: a computed cap of 8 at level 8 before transfer becomes 9, and the extra
            // slot goes once the flag is set.
            cir.setReturnValue(cir.getReturnValue() + 1);
        }
    }
}
