// Stand-in for playerAnimator's PlayerAnimationAccess: each client player gets the layers whose
// factories mods registered.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationAccess {
	public static final Map<ResourceLocation, Supplier<IAnimation>> FACTORIES = new HashMap<>();
	private static final Map<AbstractClientPlayer, Map<ResourceLocation, IAnimation>> DATA = new WeakHashMap<>();

	/**
	 * Returns a plain map built once per player; playerAnimator returns its own data object.
	 */
	public static Map<ResourceLocation, IAnimation> getPlayerAssociatedData(AbstractClientPlayer player) {
		return DATA.computeIfAbsent(player, p -> {
			Map<ResourceLocation, IAnimation> layers = new HashMap<>();
			FACTORIES.forEach((id, factory) -> layers.put(id, factory.get()));
			return layers;
		});
	}
}
