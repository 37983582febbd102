// Stand-in for Minecraft's SoundEvents: the generic explosion.
package net.minecraft.sounds;

public class SoundEvents {
	public static final SoundEvent f_11913_ = new SoundEvent();
}
