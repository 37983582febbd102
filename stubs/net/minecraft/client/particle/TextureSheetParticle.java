// Stand-in for Minecraft's TextureSheetParticle: a sized quad showing one sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
	protected float f_107663_ = 0.1F;
	/**
	 * A texture id, where Minecraft keeps an atlas sprite.
	 */
	public ResourceLocation sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected void m_108335_(SpriteSet sprites) { sprite = sprites.m_213979_(f_107223_); }
	public float m_6902_(float partialTick) { return f_107663_; }
}
