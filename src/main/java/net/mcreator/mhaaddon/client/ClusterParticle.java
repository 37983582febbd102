/*
 * Client particle that drifts slowly and swells then shrinks over its life; both nested providers
 * build it from the same constructor, differing only in the size and lifetime parameters they
 * pass, and attach the sprite set given at registration.
 */
package net.mcreator.mhaaddon.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class ClusterParticle extends TextureSheetParticle {

	/**
	 * Peak size for this particle, reached halfway through its lifetime by the sine in the tick
	 * method.
	 */
	private final float maxSize;

	protected ClusterParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz,
			float minSize, float sizeVariance, int minLifetime, int lifetimeVariance) {
		super(level, x, y, z);
		this.f_172258_ = 0.9F;
		this.f_107226_ = 0.0F;
		this.f_107219_ = false;
		// The spawn direction is scaled down to 0.03 of its value, and the vertical part gets an
		// extra 0.004, so a zero direction still rises slightly.
		this.f_107215_ = dx * 0.03D;
		this.f_107216_ = dy * 0.03D + 0.004D;
		this.f_107217_ = dz * 0.03D;
		this.f_107225_ = minLifetime + this.f_107223_.m_188503_(lifetimeVariance);
		this.maxSize = minSize + this.f_107223_.m_188501_() * sizeVariance;
		this.f_107663_ = 0.01F;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// Grow, then shrink back along a half sine over the lifetime.
		if (this.f_107225_ > 0) {
			float progress = (float) this.f_107224_ / this.f_107225_;
			this.f_107663_ = this.maxSize * (float) Math.sin(Math.PI * progress);
		}
	}

	@Override
	public int m_6355_(float partialTick) {
		return 0xF000F0;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
				double dx, double dy, double dz) {
			ClusterParticle particle = new ClusterParticle(level, x, y, z, dx, dy, dz, 0.16F, 0.06F, 24, 16);
			particle.m_108335_(sprites);
			return particle;
		}
	}

	public static class BurstProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public BurstProvider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
				double dx, double dy, double dz) {
			// Against the plain provider's 0.16, 0.06, 24 and 16, bursts start larger and live for
			// fewer ticks.
			ClusterParticle particle = new ClusterParticle(level, x, y, z, dx, dy, dz, 0.42F, 0.18F, 8, 7);
			particle.m_108335_(sprites);
			return particle;
		}
	}
}
