package net.mcreator.mhaaddon.mixins;

import com.kujira.mhc.Math.DamageMath;
import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.init.ModEffects;
import com.kujira.mhc.init.ModParticles;

import java.util.List;

import net.mcreator.mhaaddon.init.MhaaddonParticles;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Every handler is static because the targeted Bakuha methods are static and take the caster as a
 * parameter.
 */
@Mixin(targets = "com.kujira.mhc.Ability.Kosei.AClass.Bakuha")
public class BakuhaMixin {

    // Replacement turbo duration, large enough that it effectively never runs out.
    private static final double MHAADDON_TURBO_TICKS = 1_000_000_000.0;

    // Howitzer Impact tuning.
    private static final double MHAADDON_HOWITZER_DAMAGE = 40.0;
    /**
     * Knockback and range go to DAMAGE unchanged, while damage is first scaled through
     * SkillMath.Damage.
     */
    private static final double MHAADDON_HOWITZER_KNOCKBACK = 3.0;
    private static final double MHAADDON_HOWITZER_RANGE = 12.0;
    /**
     * This is the integer break radius. The break power is derived from damage instead (damage *
     * 0.05).
     */
    private static final int MHAADDON_HOWITZER_BREAK = 8;

    /**
     * Turn the overheat damage call inside BakusokuTurbo into a no-op.
     */
    @Redirect(method = "BakusokuTurbo(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V",
            remap = false,
            at = @At(value = "INVOKE", remap = false,
                target = "Lcom/kujira/mhc/Ability/Kosei/AClass/Bakuha;BakuhaDamaage(Lnet/minecraft/world/entity/LivingEntity;I)V"))
    private static void mhaaddon$turboNoOverheat(LivingEntity player, int amount) {
        // intentionally empty: no overheat damage
    }

    /** Stretch the turbo duration constant so it effectively never ends. */
    @ModifyConstant(method = "BakusokuTurbo(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V",
            remap = false,
            constant = @Constant(doubleValue = 15.0))
    private static double mhaaddon$turboDuration(double original) {
        // This replaces every 15.0 double literal in BakusokuTurbo, so any other 15.0 in that
        // method changes as well.
        return MHAADDON_TURBO_TICKS;
    }

    // ---------------------------------------------------------------------
    // Cluster overdrive: Cluster is active and the bakugo skill count is at
    // its (non-zero) maximum.
    // ---------------------------------------------------------------------
    private static boolean mhaaddon$clusterOverdrive(Entity e) {
        // Entities that are not living never count as overdrive.
        if (e instanceof LivingEntity le) {
            // A maximum of 0 is rejected, because otherwise any count would satisfy count >= max.
            int max = SkillMath.getMaxSkillCount(le, "bakugo");
            return max > 0 && SkillMath.isSkillActive(le, "Cluster")
                    && SkillMath.getSkillCount(le, "bakugo") >= max;
        }
        return false;
    }

    // Under overdrive, double damage, range and knockback of the Bakuha / StunGranade /
    // Jirai / Hauza blasts.
    @Redirect(method = {
            "Bakuha(Lnet/minecraft/world/entity/LivingEntity;)V",
            "StunGranade(Lnet/minecraft/world/entity/LivingEntity;)V",
            "Jirai(Lnet/minecraft/world/entity/LivingEntity;)V",
            "Hauza(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V"},
            remap = false,
            at = @At(value = "INVOKE", remap = false,
                target = "Lcom/kujira/mhc/Math/DamageMath;DAMAGE(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/level/Level;DDDDDDLjava/lang/String;I)V"))
    private static void mhaaddon$overdriveDamage(Entity player, Level world, double x, double y, double z,
                                                 double damage, double knockback, double range, String type, int i) {
        // The stock values are doubled after they are computed, for every DAMAGE call in the four
        // methods. For example, damage 10 with range 4 becomes 20 with range 8.
        if (mhaaddon$clusterOverdrive(player)) {
            damage *= 2;
            range *= 2;
            knockback *= 2;
        }
        // The call is always forwarded, so the blast still happens when overdrive is off.
        DamageMath.DAMAGE(player, world, x, y, z, damage, knockback, range, type, i);
    }

    // Under overdrive, double the terrain break radius and power of Bakuha blasts.
    @Redirect(method = "Bakuha(Lnet/minecraft/world/entity/LivingEntity;)V",
            remap = false,
            at = @At(value = "INVOKE", remap = false,
                target = "Lcom/kujira/mhc/Math/SkillMath;Break(Lnet/minecraft/world/entity/Entity;IIIIDZF)V"))
    private static void mhaaddon$overdriveBreak(Entity player, int x, int y, int z, int range,
                                                double power, boolean drop, float chance) {
        // The integer radius doubles too, for example 3 becomes 6.
        if (mhaaddon$clusterOverdrive(player)) {
            range *= 2;
            power *= 2;
        }
        SkillMath.Break(player, x, y, z, range, power, drop, chance);
    }

    // ---------------------------------------------------------------------
    // Howitzer Impact: once cnt1 passes 20, detonate on the first contact
    // with terrain or a living entity.
    // ---------------------------------------------------------------------
    /** Contact trigger, runs before the stock Hauza body. */
    @Inject(method = "Hauza(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V",
            at = @At("HEAD"), remap = false, cancellable = true)
    private static void mhaaddon$howitzerImpact(LivingEntity player, Level world, CallbackInfo ci) {
        // This is the caster's persistent data, shared with the stock Hauza, which owns "cnt1".
        CompoundTag data = player.getPersistentData();

        // Reset the one-shot detonation guard at the start of the move.
        int cnt = data.m_128451_("cnt1");
        // A count of 1 or less marks the start of a new move, so the guard is cleared and this use
        // can detonate again.
        if (cnt <= 1) {
            data.m_128379_("mhaaddon_howi_boom", false);
        }
        // No contact checks during the first 20 ticks.
        if (cnt <= 20) {
            // Returning without cancelling lets the stock Hauza body run as usual.
            return;
        }

        // Terrain contact: test the caster's box pushed slightly ahead in the
        // horizontal look direction.
        Vec3 look = player.m_20154_();
        double fx = look.f_82479_, fz = look.f_82481_;
        // Only the horizontal length is used, so vertical look is ignored.
        double len = Math.sqrt(fx * fx + fz * fz);
        // Looking nearly straight up or down leaves almost no horizontal direction. The division
        // and the terrain test are skipped, and only the entity check runs.
        if (len > 1.0e-4) {
            fx /= len;
            fz /= len;
            // The box is shifted 0.45 blocks along the unit horizontal direction.
            AABB ahead = player.m_20191_().m_82386_(fx * 0.45, 0.0, fz * 0.45);
            if (!world.m_45756_(player, ahead)) {
                // The guard allows one detonation per move, even though this branch repeats every
                // tick while the contact lasts.
                if (!data.m_128471_("mhaaddon_howi_boom")) {
                    data.m_128379_("mhaaddon_howi_boom", true);
                    mhaaddon$howitzerExplosion(player, world);
                }
                // Stop the caster and skip the original Hauza body.
                mhaaddon$cancelHowitzer(player);
                // The cancel skips the stock body on every contact tick, including ticks after the
                // blast has already fired.
                ci.cancel();
                return;
            }
        }

        // No terrain hit: detonate once on contact with a living entity.
        if (!data.m_128471_("mhaaddon_howi_boom")) {
            // The box grows by 0.6 on each side. An entity hit does not cancel, so the stock Hauza
            // still runs and the caster keeps moving.
            List<Entity> hits = world.m_6249_(player, player.m_20191_().m_82400_(0.6),
                    e -> e instanceof LivingEntity && e.m_6084_());
            if (!hits.isEmpty()) {
                data.m_128379_("mhaaddon_howi_boom", true);
                mhaaddon$howitzerExplosion(player, world);
            }
        }
    }

    /** Stop the caster's movement and remove the START effect. */
    private static void mhaaddon$cancelHowitzer(LivingEntity player) {
        player.m_20334_(0.0, 0.0, 0.0);
        player.m_21195_(ModEffects.START);
    }

    /** The destructive Howitzer blast at the caster's position. */
    private static void mhaaddon$howitzerExplosion(LivingEntity player, Level world) {
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();
        // Scale the base damage through SkillMath.Damage.
        float damage = SkillMath.Damage(player, MHAADDON_HOWITZER_DAMAGE);

        world.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.PLAYERS, 3.0F, 0.7F);

        // Bomb fireball plus vanilla explosion particles.
        if (world instanceof ServerLevel sl) {
            // These sends are made from this mixin, not from the stock methods, so the cluster
            // redirect adds no sub-bursts to them.
            sl.m_8767_((SimpleParticleType) ModParticles.BOMB.get(), x, y, z, 160, 2.5, 2.5, 2.5, 0.0);
            sl.m_8767_(ParticleTypes.f_123812_, x, y, z, 3, 1.0, 1.0, 1.0, 0.0);
            sl.m_8767_(ParticleTypes.f_123813_, x, y, z, 40, 2.0, 2.0, 2.0, 0.0);
        }

        DamageMath.DAMAGE(player, world, x, y, z, damage,
                MHAADDON_HOWITZER_KNOCKBACK, MHAADDON_HOWITZER_RANGE, "衝撃波", -1);
        // Crater the terrain around the blast.
        SkillMath.Break(player, (int) x, (int) y, (int) z, MHAADDON_HOWITZER_BREAK, damage * 0.05, false, 0.1F);
    }

    // ---------------------------------------------------------------------
    // Cluster bursts: each Bakuha-family method records its caster at HEAD
    // so the particle redirect below can check whether Cluster is active.
    // ---------------------------------------------------------------------
    private static LivingEntity mhaaddon_clusterCaster;

    /**
     * The static field is never cleared and always holds whichever caster last entered one of
     * these methods.
     */
    @Inject(method = {
            "Bakuha(Lnet/minecraft/world/entity/LivingEntity;)V",
            "Jirai(Lnet/minecraft/world/entity/LivingEntity;)V"},
            at = @At("HEAD"), remap = false)
    private static void mhaaddon$captureCaster(LivingEntity player, CallbackInfo ci) {
        mhaaddon_clusterCaster = player;
    }

    /**
     * This is a separate injector because these targets take an extra Level parameter and the
     * callback signature must match.
     */
    @Inject(method = {
            "BakusokuTurbo(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V",
            "Hauza(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V"},
            at = @At("HEAD"), remap = false)
    private static void mhaaddon$captureCasterWithLevel(LivingEntity player, Level world, CallbackInfo ci) {
        mhaaddon_clusterCaster = player;
    }

    /**
     * When the caster has Cluster active, every BOMB particle send also spawns
     * cluster sub-bursts at the same point.
     */
    @Redirect(method = {
            "Bakuha(Lnet/minecraft/world/entity/LivingEntity;)V",
            "Jirai(Lnet/minecraft/world/entity/LivingEntity;)V",
            "BakusokuTurbo(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V",
            "Hauza(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;)V"},
            remap = false,
            at = @At(value = "INVOKE", remap = true,
                target = "Lnet/minecraft/server/level/ServerLevel;sendParticles(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/core/particles/ParticleOptions;ZDDDIDDDD)Z"))
    private static boolean mhaaddon$mixClusterIntoExplosion(ServerLevel level, ServerPlayer viewer,
                                                           ParticleOptions type, boolean force,
                                                           double x, double y, double z, int count,
                                                           double dx, double dy, double dz, double speed) {
        // Always perform the original send untouched.
        boolean result = level.m_8624_(viewer, type, force, x, y, z, count, dx, dy, dz, speed);

        // The field is read once, so both checks and the send below use the same caster.
        LivingEntity caster = mhaaddon_clusterCaster;
        // Only piggyback on the BOMB particle, and only when Cluster is active.
        if (type == ModParticles.BOMB.get() && caster != null
                && SkillMath.isSkillActive(caster, "Cluster")) {
            // Scale with the host burst, clamped to 6..150.
            int n = Math.max(6, Math.min(150, count));
            // Slightly tighter spread than the host burst.
            double fan = 0.9;
            // The extra send reuses the host's viewer and force flag, with speed 0. The count is
            // clamped, for example 3 becomes 6, 40 stays 40, and 400 becomes 150.
            level.m_8624_(viewer, MhaaddonParticles.CLUSTER_BURST.get(), force,
                    x, y, z, n, dx * fan, dy * fan, dz * fan, 0.0);
        }
        // Only the original send's result is returned; the extra send's result is dropped.
        return result;
    }
}
