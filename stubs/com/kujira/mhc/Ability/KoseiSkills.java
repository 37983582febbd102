// Stand-in for mhc's skill dispatcher: each press runs one tick of the move, which is marked by
// START and counted in "cnt1"; the bakugo moves are Bakuha's.
package com.kujira.mhc.Ability;

import com.kujira.mhc.Ability.Kosei.AClass.Bakuha;
import com.kujira.mhc.init.ModEffects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class KoseiSkills {
	public static void Skill(LivingEntity entity, Level world, String skill) {
		CompoundTag data = entity.getPersistentData();
		entity.m_7292_(new MobEffectInstance(ModEffects.START, 20, 0, false, false));
		data.m_128405_("cnt1", data.m_128451_("cnt1") + 1);
		switch (skill) {
			case "bakugo_1" -> Bakuha.Bakuha(entity);
			case "bakugo_2" -> Bakuha.StunGranade(entity);
			case "bakugo_3" -> Bakuha.Jirai(entity);
			case "bakugo_4" -> Bakuha.BakusokuTurbo(entity, world);
			case "bakugo_5" -> Bakuha.Hauza(entity, world);
			default -> {
			}
		}
	}
}
