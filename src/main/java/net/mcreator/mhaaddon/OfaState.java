package net.mcreator.mhaaddon;

import com.kujira.mhc.variable.CapabilityRegistry;
import com.kujira.mhc.variable.entity.IEntityData;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Shared One For All decline helpers: Strength levels along the decline and
 * the final transition to Quirkless. Decline state is kept in the player's
 * persistent NBT.
 */
public class OfaState {

	/** Transfer charge duration in ticks. */
	public static final int CHARGE_TICKS = 30;
	/** One hour at 20 ticks per second. */
	public static final int HERO_DECLINE_TICKS = 72000;
	/** Length of the collapse countdown in ticks. */
	public static final int UNITED_COLLAPSE_TICKS = 100;

	/** Base Strength amplifier for the original level: 1.5x, rounded. */
	public static int baseStrength(int origLevel) {
		// For example, level 3 gives 4.5, rounded to 5, and level 4 gives 6.
		return (int) Math.round(origLevel * 1.5D);
	}

	/**
	 * Strength amplifier at the current point of the linear decline, where
	 * {@code heroTime} is how many ticks the clock has accumulated so far
	 * (0 at the start, up to {@link #HERO_DECLINE_TICKS}).
	 */
	public static int declineStrength(int origLevel, int heroTime) {
		// For example, base 6 at heroTime 36000 gives frac 0.5 and amplifier 3. The clamp keeps
		// times past the end from going negative.
		double frac = 1.0D - (heroTime / (double) HERO_DECLINE_TICKS);
		if (frac < 0D) frac = 0D;
		// Near the end this rounds to 0, which still applies Strength at amplifier 0 rather than
		// removing it.
		return (int) Math.round(baseStrength(origLevel) * frac);
	}

	/**
	 * Sets an infinite Strength effect to the given amplifier. Does nothing if
	 * the current amplifier already matches; a negative amplifier only removes
	 * the existing effect.
	 */
	public static void applyStrength(Player player, int amplifier) {
		MobEffectInstance current = player.m_21124_(MobEffects.f_19600_);
		// Skipping an equal amplifier keeps callers that run every tick from re-adding the effect.
		if (current != null && current.m_19564_() == amplifier) return;
		if (current != null) player.m_21195_(MobEffects.f_19600_);
		if (amplifier >= 0) {
			// An Integer.MAX_VALUE duration keeps the effect until it is replaced or removed.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, Integer.MAX_VALUE, amplifier, false, false));
		}
	}

	/**
	 * Final Quirkless transition: resets the skill and level, clears the
	 * decline flags and effects, and tells the player.
	 */
	public static void finalizeQuirkless(Player player) {
		IEntityData prop = CapabilityRegistry.get(player);
		prop.setSkill("quirkless");
		prop.setLevel(0);
		player.getPersistentData().m_128379_("mhaaddon_ofa_declining", false);
		player.getPersistentData().m_128405_("mhaaddon_ofa_collapse", 0);
		player.getPersistentData().m_128405_("mhaaddon_ofa_herotime", 0);
		player.m_21195_(MobEffects.f_19600_);
		player.m_21195_(MobEffects.f_19606_);
		// Push the changed capability to the client.
		CapabilityRegistry.EventHandler.syncPlayerCap(player);
		player.m_5661_(Component.m_237113_("One For All has burned out — you are now Quirkless."), true);
	}
}
