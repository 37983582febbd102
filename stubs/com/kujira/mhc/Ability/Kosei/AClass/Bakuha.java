// Stand-in for mhc's Bakuha (explosion) moves, each a plain blast with its BOMB particles sent to
// every player.
package com.kujira.mhc.Ability.Kosei.AClass;

import com.kujira.mhc.Math.DamageMath;
import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.init.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Bakuha {
	/** Overheat: the caster takes the damage. */
	public static void BakuhaDamaage(LivingEntity entity, int amount) {
		entity.hurt(amount);
	}

	/** A blast two blocks ahead that breaks the terrain. */
	public static void Bakuha(LivingEntity entity) {
		Level world = entity.m_9236_();
		Vec3 look = entity.m_20154_();
		double x = entity.m_20185_() + look.f_82479_ * 2, y = entity.m_20186_(), z = entity.m_20189_() + look.f_82481_ * 2;
		DamageMath.DAMAGE(entity, world, x, y, z, 10, 1, 3, "blast", 0);
		SkillMath.Break(entity, (int) x, (int) y, (int) z, 2, 1.0, true, 0.5F);
		if (world instanceof ServerLevel sl)
			for (ServerPlayer p : sl.m_6907_())
				sl.m_8624_(p, ModParticles.BOMB.get(), true, x, y, z, 40, 1, 1, 1, 0);
	}

	/** A flash around the caster. */
	public static void StunGranade(LivingEntity entity) {
		DamageMath.DAMAGE(entity, entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2, 0.5, 6, "flash", 1);
	}

	/** A mine at the caster's feet. */
	public static void Jirai(LivingEntity entity) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_(), y = entity.m_20186_(), z = entity.m_20189_();
		DamageMath.DAMAGE(entity, world, x, y, z, 8, 1.5, 3, "blast", 0);
		if (world instanceof ServerLevel sl)
			for (ServerPlayer p : sl.m_6907_())
				sl.m_8624_(p, ModParticles.BOMB.get(), true, x, y, z, 400, 1, 1, 1, 0);
	}

	/** Blast-propelled flight along the look, with overheat; it ends after 15 ticks. */
	public static void BakusokuTurbo(LivingEntity entity, Level world) {
		BakuhaDamaage(entity, 1);
		Vec3 look = entity.m_20154_();
		SkillMath.setDeltaMovement(entity, look.f_82479_ * 1.2, look.f_82480_ * 1.2, look.f_82481_ * 1.2, "");
		if (world instanceof ServerLevel sl)
			for (ServerPlayer p : sl.m_6907_())
				sl.m_8624_(p, ModParticles.BOMB.get(), true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 3, 0.2, 0.2, 0.2, 0);
		if (entity.getPersistentData().m_128451_("cnt1") >= 15.0)
			SkillMath.RemoveSkill(entity);
	}

	/** Howitzer: a spinning dash along the look that blasts around the caster. */
	public static void Hauza(LivingEntity entity, Level world) {
		Vec3 look = entity.m_20154_();
		SkillMath.setDeltaMovement(entity, look.f_82479_ * 1.5, 0, look.f_82481_ * 1.5, "");
		double x = entity.m_20185_(), y = entity.m_20186_(), z = entity.m_20189_();
		DamageMath.DAMAGE(entity, world, x, y, z, 12, 2, 4, "blast", 0);
		if (world instanceof ServerLevel sl)
			for (ServerPlayer p : sl.m_6907_())
				sl.m_8624_(p, ModParticles.BOMB.get(), true, x, y, z, 20, 1, 1, 1, 0);
	}
}
