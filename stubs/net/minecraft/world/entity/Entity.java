// Stand-in for Minecraft's Entity: position, motion, look, box and persistent NBT. Server-side
// entities move by their motion each tick, fall, and land on the first block below that is not air.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private static int nextId;
	private int id = ++nextId;
	protected final Level level;
	public double x, y, z;
	public Vec3 motion = new Vec3(0, 0, 0);
	public Vec3 look = new Vec3(1, 0, 0);
	public boolean onGround;
	public float fallDistance;
	private final CompoundTag persistentData = new CompoundTag();

	public Entity(Level level) {
		this.level = level;
	}

	public Level m_9236_() { return level; }
	public int m_19879_() { return id; }
	public void m_20234_(int id) { this.id = id; }
	public CompoundTag getPersistentData() { return persistentData; }
	public Vec3 m_20154_() { return look; }
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public Vec3 m_20184_() { return motion; }
	public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
	public boolean m_20096_() { return onGround; }
	/**
	 * True only while the level's entity list holds it; Minecraft checks removal instead.
	 */
	public boolean m_6084_() { return level.entities.contains(this); }

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos m_20183_() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public AABB m_20191_() {
		// Always a 0.6 by 1.8 box; Minecraft sizes it by entity type.
		return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	/**
	 * Moves the entity itself, whereas Minecraft's Entity tick leaves movement to subclasses.
	 */
	public void m_8119_() {
		if (level.m_5776_())
			return;
		double ny = y + motion.f_82480_;
		x += motion.f_82479_;
		z += motion.f_82481_;
		for (int below = (int) Math.floor(y - 1.0E-4); motion.f_82480_ <= 0 && below + 1 >= ny; below--) {
			if (!level.m_8055_(new BlockPos((int) Math.floor(x), below, (int) Math.floor(z))).m_60713_(Blocks.f_50016_)) {
				y = below + 1;
				motion = new Vec3(motion.f_82479_ * 0.6, 0, motion.f_82481_ * 0.6);
				if (!onGround)
					m_142535_(fallDistance, 1.0F);
				onGround = true;
				fallDistance = 0;
				return;
			}
		}
		y = ny;
		onGround = false;
		fallDistance -= Math.min(0, motion.f_82480_);
		motion = new Vec3(motion.f_82479_, motion.f_82480_ - 0.08, motion.f_82481_);
	}

	/** Called on landing. */
	public boolean m_142535_(float distance, float multiplier) {
		return false;
	}
}
