// Stand-in for mhc's skill cap: one skill a level, up to eight.
package com.kujira.mhc.Math;

import com.kujira.mhc.variable.CapabilityRegistry;

import net.minecraft.world.entity.LivingEntity;

public class MaxSkills {
	public static int getMaxSkills(LivingEntity entity, String skill) {
		return Math.min(CapabilityRegistry.get(entity).getLevel(), 8);
	}
}
