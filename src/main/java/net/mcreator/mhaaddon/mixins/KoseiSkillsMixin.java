package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.init.ModEffects;
import com.kujira.mhc.variable.CapabilityRegistry;
import com.kujira.mhc.variable.entity.IEntityData;

import net.mcreator.mhaaddon.OfaState;
import net.mcreator.mhaaddon.init.MhaaddonItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.kujira.mhc.Ability.KoseiSkills")
public class KoseiSkillsMixin {

    /**
     * Hooks the KoseiSkills dispatcher:
     *  - quirkless skills remove the current skill
     *  - allmight_9 charges and completes the One For All transfer
     *  - allmight_8 while One For All is declining starts the collapse window
     */
    @Inject(method = "Skill(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;Ljava/lang/String;)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private static void mhaaddon$dispatch(LivingEntity player, Level world, String skill, CallbackInfo ci) {
        if (skill == null) return;

        // Runs before the side and Player checks, so any living entity drops a quirkless skill.
        if (skill.startsWith("quirkless")) {
            SkillMath.RemoveSkill(player);
            // Cancelling keeps the original dispatcher from also handling the quirkless id.
            ci.cancel();
            return;
        }

        if (world.m_5776_() || !(player instanceof Player playerEntity)) return;

        IEntityData prop = CapabilityRegistry.get(player);
        CompoundTag data = player.getPersistentData();

        // ---------------- One For All lineage ----------------
        // allmight_9 = Transfer: needs level 8+ and no prior transfer; each press adds one charge,
        // and at 30 charges One For All is passed on and the skill is removed.
        if (skill.equals("allmight_9")) {
            // Cancelled up front, so the original handler never sees allmight_9, even when the
            // requirements fail.
            ci.cancel();
            // The transferred flag makes this a one-time transfer; later presses fall to the else
            // branch.
            if (prop.getLevel() >= 8 && !data.m_128471_("mhaaddon_ofa_transferred")) {
                // Each press adds one; the 30th press completes the transfer.
                int charge = data.m_128451_("mhaaddon_transfer_charge") + 1;
                data.m_128356_("mhaaddon_transfer_time", world.m_46467_());
                if (charge >= OfaState.CHARGE_TICKS) {
                    // Reset so the stored charge doesn't stay at a completed value.
                    data.m_128405_("mhaaddon_transfer_charge", 0);
                    // Also ends the +1 skill cap in MaxSkillsMixin.
                    data.m_128379_("mhaaddon_ofa_transferred", true);
                    data.m_128379_("mhaaddon_ofa_declining", true);
                    data.m_128405_("mhaaddon_ofa_origlevel", prop.getLevel());
                    // hand over a strand of hair; drop it if the inventory is full
                    ItemStack hair = new ItemStack(MhaaddonItems.OFA_HAIR.get());
                    // If the hair can't be added to the inventory, it is dropped instead, so it is
                    // never lost.
                    if (!playerEntity.m_150109_().m_36054_(hair)) {
                        playerEntity.m_36176_(hair, false);
                    }
                    playerEntity.m_5661_(Component.m_237113_("You pass on a strand of hair carrying One For All."), true);
                    SkillMath.RemoveSkill(player);
                } else {
                    data.m_128405_("mhaaddon_transfer_charge", charge);
                    // Integer division, e.g. charge 15 gives 15*100/30 = 50%, charge 1 gives 3%.
                    playerEntity.m_5661_(Component.m_237113_("Charging Transfer... " + (charge * 100 / OfaState.CHARGE_TICKS) + "%"), true);
                }
            } else {
                playerEntity.m_21195_(ModEffects.START);
            }
            return;
        }

        // ---------------- declining One For All ----------------
        // After the transfer, allmight_8 starts a 100-tick collapse window when none is running.
        if (data.m_128471_("mhaaddon_ofa_declining") && skill.equals("allmight_8")) {
            // A collapse window already counting down is never restarted, and none starts while
            // cnt1 is nonzero.
            if (data.m_128451_("cnt1") == 0 && data.m_128451_("mhaaddon_ofa_collapse") <= 0) {
                data.m_128405_("mhaaddon_ofa_collapse", OfaState.UNITED_COLLAPSE_TICKS);
                playerEntity.m_5661_(Component.m_237113_("UNITED STATES OF SMASH!!"), true);
            }
        }
    }
}
