package net.mcreator.mhaaddon;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cancels the next fall exactly once for a player whose fall guard flag is
 * set, clearing the flag.
 */
@Mod.EventBusSubscriber(modid = "mhaaddon")
public class SuperJumpFallHandler {
	@SubscribeEvent
	public static void onLivingFall(LivingFallEvent event) {
		if (!(event.getEntity() instanceof Player player))
			return;
		if (!player.getPersistentData().m_128471_("mhaaddon_fallguard"))
			return;
		// The flag is cleared before cancelling, so only this one fall is absorbed. It stays set
		// until some fall event arrives.
		player.getPersistentData().m_128379_("mhaaddon_fallguard", false);
		event.setCanceled(true);
	}
}
