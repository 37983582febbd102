// Stand-in for mhc's engine part: its flame animation plays for a wearer with "skill" active.
package com.kujira.mhc.Item.Parts;

import com.kujira.mhc.Math.SkillMath;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class Parts_Engine implements GeoAnimatable {
	public Predicate<LivingEntity> flames;

	public Parts_Engine() {
		registerControllers();
	}

	public void registerControllers() {
		flames = wearer -> SkillMath.isSkillActive(wearer, "skill");
	}
}
