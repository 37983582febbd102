// Stand-in for Minecraft's ParticleTypes: the two explosion particles.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123812_ = new SimpleParticleType(true);
	public static final SimpleParticleType f_123813_ = new SimpleParticleType(true);
}
