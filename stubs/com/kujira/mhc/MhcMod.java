// Stand-in for the mhc mod's start: its particles, messages, player animation layer and skate animation.
package com.kujira.mhc;

import com.kujira.mhc.init.ModParticles;
import com.kujira.mhc.network.ModMessages;

import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mhc")
public class MhcMod {
	public MhcMod() {
		ModParticles.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		ModMessages.register();
		PlayerAnimationAccess.FACTORIES.put(new ResourceLocation("mhc", "player_animation"), ModifierLayer::new);
		// The animation is put in the registry map by hand here, whereas playerAnimator fills its
		// registry from animation files in the resources.
		PlayerAnimationRegistry.ANIMATIONS.put(new ResourceLocation("mhc", "animation.mhc.todoroki_1"), new KeyframeAnimation(0, false, 10));
	}
}
