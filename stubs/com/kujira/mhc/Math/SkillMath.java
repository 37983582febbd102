// Stand-in for mhc's SkillMath: skill lookups, per-entity active states and skill counts, motion,
// ending a move, damage scaling, breaking terrain, and the skill lists.
package com.kujira.mhc.Math;

import com.kujira.mhc.init.ModEffects;
import com.kujira.mhc.variable.CapabilityRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

public class SkillMath {
	private static final Map<Entity, Set<String>> ACTIVE = new WeakHashMap<>();
	private static final Map<Entity, Map<String, Integer>> COUNTS = new WeakHashMap<>();

	public static String getSkill(Entity entity) { return CapabilityRegistry.get(entity).getSkill(); }

	public static boolean isSkillActive(LivingEntity entity, String name) {
		return ACTIVE.getOrDefault(entity, Set.of()).contains(name);
	}

	public static void setSkillActive(LivingEntity entity, String name, boolean active) {
		Set<String> set = ACTIVE.computeIfAbsent(entity, e -> new HashSet<>());
		if (active)
			set.add(name);
		else
			set.remove(name);
	}

	public static int getSkillCount(LivingEntity entity, String skill) {
		return COUNTS.getOrDefault(entity, Map.of()).getOrDefault(skill, 0);
	}

	public static void setSkillCount(LivingEntity entity, String skill, int count) {
		COUNTS.computeIfAbsent(entity, e -> new HashMap<>()).put(skill, count);
	}

	public static int getMaxSkillCount(LivingEntity entity, String skill) { return MaxSkills.getMaxSkills(entity, skill); }

	public static void setDeltaMovement(Entity entity, double x, double y, double z, String sound) { entity.m_20334_(x, y, z); }

	/** Ends the move in progress; the quirk stays. */
	public static void RemoveSkill(LivingEntity entity) {
		entity.m_21195_(ModEffects.START);
		entity.getPersistentData().m_128405_("cnt1", 0);
	}

	/** A tenth more damage a level. */
	public static float Damage(LivingEntity entity, double damage) {
		return (float) (damage * (1 + CapabilityRegistry.get(entity).getLevel() / 10.0));
	}

	/** Turns every block but bedrock within the radius to air; the level records {x, y, z, radius, power}. */
	public static void Break(Entity entity, int x, int y, int z, int range, double power, boolean drop, float chance) {
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		level.breaks.add(new double[] {x, y, z, range, power});
		for (int dx = -range; dx <= range; dx++)
			for (int dy = -range; dy <= range; dy++)
				for (int dz = -range; dz <= range; dz++) {
					BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
					if (dx * dx + dy * dy + dz * dz <= range * range && !level.m_8055_(pos).m_60713_(Blocks.f_50752_))
						level.m_46597_(pos, Blocks.f_50016_.m_49966_());
				}
	}

	public static List<String> OtherList() { return new ArrayList<>(List.of("none")); }

	public static List<String> PressSkill() { return new ArrayList<>(List.of("allmight_1", "allmight_8", "bakugo_1", "bakugo_2")); }
}
