package net.mcreator.mhaaddon.client;

import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.keybind.KeybindsInit;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.mcreator.mhaaddon.MhaaddonMod;
import net.mcreator.mhaaddon.network.CSkatePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Skating input: whenever the held state of the Special key (with Todoroki as
 * the active skill) changes, send a {@link CSkatePacket} and start or clear a
 * looping skate animation on mhc's player animation layer.
 */
@Mod.EventBusSubscriber(modid = "mhaaddon", value = Dist.CLIENT)
public class SkateInputHandler {

	private static final ResourceLocation ANIM_LAYER = new ResourceLocation("mhc", "player_animation");
	private static final ResourceLocation SKATE_ANIM = new ResourceLocation("mhc", "animation.mhc.todoroki_1");

	/**
	 * Last state sent. Packets go out only on a change, so the server keeps its flag between
	 * changes.
	 */
	private static boolean wasDown = false;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;
		// Only counts as held with no screen open and Todoroki as the skill.
		boolean down = player != null && mc.f_91080_ == null && KeybindsInit.Special.m_90857_()
				&& SkillMath.getSkill(player).equals("todoroki");
		// Opening a screen counts as a release, which sends false and clears the animation; losing
		// the player only resets the state, as there is no connection left to send on.
		if (down == wasDown)
			return;
		wasDown = down;
		if (player != null) {
			MhaaddonMod.PACKET_HANDLER.sendToServer(new CSkatePacket(down));
			if (down)
				setHeldAnimation(player);
			else
				clearAnimation(player);
		}
	}

	@SuppressWarnings("unchecked")
	private static ModifierLayer<IAnimation> animationLayer(AbstractClientPlayer player) {
		try {
			// Any failure looking up the layer yields null, and the callers then skip the
			// animation.
			return (ModifierLayer<IAnimation>) PlayerAnimationAccess.getPlayerAssociatedData(player).get(ANIM_LAYER);
		} catch (Throwable t) {
			return null;
		}
	}

	// Loop a copy so the registered animation itself stays unchanged.
	private static void setHeldAnimation(AbstractClientPlayer player) {
		ModifierLayer<IAnimation> layer = animationLayer(player);
		KeyframeAnimation base = PlayerAnimationRegistry.getAnimation(SKATE_ANIM);
		if (layer == null || base == null)
			return;
		KeyframeAnimation.AnimationBuilder builder = base.mutableCopy();
		builder.isLooped = true;
		// Each loop returns to the animation's first tick.
		builder.returnTick = builder.beginTick;
		layer.setAnimation(new KeyframeAnimationPlayer(builder.build()));
	}

	private static void clearAnimation(AbstractClientPlayer player) {
		ModifierLayer<IAnimation> layer = animationLayer(player);
		if (layer != null)
			layer.setAnimation(null);
	}
}
