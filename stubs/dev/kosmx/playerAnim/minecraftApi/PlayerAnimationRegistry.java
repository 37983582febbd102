// Stand-in for playerAnimator's PlayerAnimationRegistry: animations by id, which mods add.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationRegistry {
	public static final Map<ResourceLocation, KeyframeAnimation> ANIMATIONS = new HashMap<>();

	public static KeyframeAnimation getAnimation(ResourceLocation id) { return ANIMATIONS.get(id); }
}
