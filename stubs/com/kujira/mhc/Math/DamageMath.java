// Stand-in for mhc's area damage: every other living entity within range of the point takes the
// damage and is pushed away from it by the knockback.
package com.kujira.mhc.Math;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class DamageMath {
	public static void DAMAGE(Entity attacker, Level world, double x, double y, double z, double damage, double knockback,
			double range, String type, int effect) {
		for (Entity e : world.entities) {
			double dx = e.m_20185_() - x, dy = e.m_20186_() - y, dz = e.m_20189_() - z;
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (e == attacker || !(e instanceof LivingEntity living) || dist > range)
				continue;
			living.hurt((float) damage);
			double scale = dist < 1.0E-4 ? 0 : knockback / dist;
			living.m_20334_(dx * scale, dy * scale, dz * scale);
		}
	}
}
