package net.mcreator.mhaaddon;

import com.kujira.mhc.init.ModEffects;
import com.kujira.mhc.variable.CapabilityRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side One For All decline timer, run every player tick.
 *
 * Expires a lapsed transfer charge, clears all decline flags once the player
 * no longer has the allmight skill, counts down the collapse phase, and while
 * hero mode is active advances the decline clock and keeps Strength at the
 * matching level.
 */
@Mod.EventBusSubscriber(modid = "mhaaddon")
public class OfaDeclineHandler {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		Player player = event.player;
		if (player.m_9236_().m_5776_())
			return;
		CompoundTag tag = player.getPersistentData();

		// Drop a transfer charge that has not been updated for a few ticks.
		if (tag.m_128451_("mhaaddon_transfer_charge") > 0 && player.m_9236_().m_46467_()
				- tag.m_128454_("mhaaddon_transfer_time") > 3L) {
			tag.m_128405_("mhaaddon_transfer_charge", 0);
		}

		boolean transferred = tag.m_128471_("mhaaddon_ofa_transferred");
		boolean declining = tag.m_128471_("mhaaddon_ofa_declining");
		int collapse = tag.m_128451_("mhaaddon_ofa_collapse");

		// If any decline state is set but the player is no longer AllMight,
		// clear every decline-related flag so a stale value can't fire later.
		if (transferred || declining || collapse > 0) {
			// The capability is looked up only when some decline state is set.
			if (!"allmight".equals(CapabilityRegistry.get(player).getSkill())) {
				tag.m_128379_("mhaaddon_ofa_transferred", false);
				tag.m_128379_("mhaaddon_ofa_declining", false);
				tag.m_128405_("mhaaddon_ofa_collapse", 0);
				tag.m_128405_("mhaaddon_ofa_origlevel", 0);
				tag.m_128405_("mhaaddon_ofa_herotime", 0);
				return;
			}
		}
		// This comes after the skill check, so a transferred flag without declining is still
		// cleared once the skill changes.
		if (!declining)
			return;

		int origLevel = tag.m_128451_("mhaaddon_ofa_origlevel");
		boolean heroMode = player.m_21023_(ModEffects.HEROMODE);

		// The hero clock pauses during the collapse because this branch returns first. One tick is
		// counted per player tick, in or out of hero mode.
		if (collapse > 0) {
			// In hero mode, hold double the base strength during the collapse.
			if (heroMode)
				OfaState.applyStrength(player, OfaState.baseStrength(origLevel) * 2);
			collapse--;
			tag.m_128405_("mhaaddon_ofa_collapse", collapse);
			// finalizeQuirkless also zeroes the collapse and the hero time.
			if (collapse <= 0)
				OfaState.finalizeQuirkless(player);
			return;
		}

		if (heroMode) {
			// The decline clock only runs while hero mode is active. Reaching
			// the end makes the player Quirkless; otherwise Strength follows
			// the linear decline (applyStrength skips an unchanged amplifier).
			int heroTime = tag.m_128451_("mhaaddon_ofa_herotime") + 1;
			tag.m_128405_("mhaaddon_ofa_herotime", heroTime);
			// The clock is kept in the tag, so time outside hero mode does not reset it; 72000
			// ticks of hero mode in total end the decline.
			if (heroTime >= OfaState.HERO_DECLINE_TICKS) {
				OfaState.finalizeQuirkless(player);
				return;
			}
			OfaState.applyStrength(player, OfaState.declineStrength(origLevel, heroTime));
		}
	}
}
