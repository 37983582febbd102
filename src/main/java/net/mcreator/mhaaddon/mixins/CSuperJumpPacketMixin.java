package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.variable.entity.IEntityData;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Super jump tweaks:
 *  - charging and launching both work in the air
 *  - the level gate always passes
 *  - 5x charge speed
 */
@Mixin(targets = "com.kujira.mhc.network.client.CSuperJumpPacket")
public class CSuperJumpPacketMixin {

    // First onGround() check always passes, so a charge can start in the air.
    @Redirect(method = "lambda$handle$0", remap = false,
            at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;onGround()Z", ordinal = 0, remap = true))
    private static boolean mhaaddon$allowChargeInAir(ServerPlayer player) {
        // Ordinal 0 is the first onGround() call in the handler. Reordering calls in the target
        // changes which check this replaces.
        return true;
    }

    // Second onGround() check always passes, so the jump can launch in the air; the player is
    // marked with "mhaaddon_fallguard".
    @Redirect(method = "lambda$handle$0", remap = false,
            at = @At(value = "INVOKE", target = "Lnet/minecraft/server/level/ServerPlayer;onGround()Z", ordinal = 1, remap = true))
    private static boolean mhaaddon$allowLaunchInAir(ServerPlayer player) {
        // The flag is set on every launch and is never cleared in this class.
        player.getPersistentData().m_128379_("mhaaddon_fallguard", true);
        return true;
    }

    // Report a high level so the level gate always passes.
    @Redirect(method = "lambda$handle$0", remap = false,
            at = @At(value = "INVOKE", target = "Lcom/kujira/mhc/variable/entity/IEntityData;getLevel()I", remap = false))
    private static int mhaaddon$unlockAtLevel1(IEntityData prop) {
        // Every getLevel() call in the handler sees 99, not only the gate.
        return 99;
    }

    // Every 0.1 double constant in the handler becomes 0.5 (faster charge).
    @ModifyConstant(method = "lambda$handle$0", remap = false,
            constant = @Constant(doubleValue = 0.1))
    private static double mhaaddon$fasterCharge(double original) {
        // Every 0.1 literal in the handler changes. A step that added 0.1 per packet now adds 0.5,
        // which is five times as much.
        return 0.5;
    }
}
