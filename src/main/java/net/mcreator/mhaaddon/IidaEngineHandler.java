package net.mcreator.mhaaddon;

import com.kujira.mhc.Math.SkillMath;

import java.util.UUID;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Iida's Engine: while the player has the iida skill with Engine active, add a
 * step-height modifier and keep a short, strong effect refreshed each tick.
 * The modifier is removed again once Engine is no longer active.
 */
@Mod.EventBusSubscriber(modid = "mhaaddon")
public class IidaEngineHandler {

	/**
	 * Fixed UUID so the same modifier can be found and removed on later ticks.
	 */
	private static final UUID STEP_MODIFIER = UUID.fromString("6f2a9c14-6d2e-4a2b-9a5e-3c7f1b8e2d10");

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		Player player = event.player;
		if (player.m_9236_().m_5776_())
			return;

		boolean boosting = SkillMath.getSkill(player).equals("iida") && SkillMath.isSkillActive(player, "Engine");

		// Step-height boost while Engine is active.
		AttributeInstance step = player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
		if (step != null) {
			// Checked first so the modifier is added once rather than on every tick.
			boolean has = step.m_22111_(STEP_MODIFIER) != null;
			if (boosting && !has) {
				// Adds 0.5 to the step height addition while Engine is on.
				step.m_22118_(new AttributeModifier(STEP_MODIFIER, "mhaaddon_engine_step", 0.5D,
						AttributeModifier.Operation.ADDITION));
			} else if (!boosting && has) {
				step.m_22120_(STEP_MODIFIER);
			}
		}

		if (!boosting)
			return;

		// Re-applied each tick with a short duration; stops refreshing when
		// Engine drops, so it simply expires.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 14, false, false));
	}
}
