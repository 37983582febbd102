// Stand-in for mhc's effects: hero mode, and START, which marks a move in progress.
package com.kujira.mhc.init;

import net.minecraft.world.effect.MobEffect;

public class ModEffects {
	public static final MobEffect HEROMODE = new MobEffect();
	public static final MobEffect START = new MobEffect();
}
