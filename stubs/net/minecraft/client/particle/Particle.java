// Stand-in for Minecraft's Particle: moves, slows and ages until its lifetime is over.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected double f_107212_, f_107213_, f_107214_;
	protected double f_107215_, f_107216_, f_107217_;
	protected int f_107224_, f_107225_ = 60;
	protected float f_107226_, f_172258_ = 0.98F;
	protected boolean f_107219_ = true, f_107220_;
	protected final RandomSource f_107223_ = new RandomSource();

	protected Particle(ClientLevel level, double x, double y, double z) {
		f_107208_ = level;
		f_107212_ = x;
		f_107213_ = y;
		f_107214_ = z;
	}

	/**
	 * Moves straight through blocks with no ground slowdown; Minecraft's tick collides and slows
	 * particles on the ground.
	 */
	public void m_5989_() {
		if (f_107224_++ >= f_107225_) {
			f_107220_ = true;
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		f_107212_ += f_107215_;
		f_107213_ += f_107216_;
		f_107214_ += f_107217_;
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
	}

	public int m_107273_() { return f_107225_; }
	public boolean m_107276_() { return !f_107220_; }
	public int m_6355_(float partialTick) { return 0; }
	public abstract ParticleRenderType m_7556_();
}
