package net.mcreator.mhaaddon;

import static org.junit.jupiter.api.Assertions.*;

import com.kujira.mhc.Item.Parts.Parts_Engine;
import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.PlayerModel.layer.Engine_Layer;
import com.kujira.mhc.PlayerModel.layer.Glow.AllAutoGlowingGeoLayer;
import com.kujira.mhc.keybind.KeybindsInit;
import com.kujira.mhc.network.ModMessages;
import com.kujira.mhc.network.client.CSpecialPacket;
import com.kujira.mhc.network.client.CSuperJumpPacket;
import com.kujira.mhc.variable.CapabilityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import net.mcreator.mhaaddon.network.CSkatePacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import standin.Host;

/** Super jump in the air, Iida Engine, the engine's look, ice skating. */
class PlayerSkillsTest {
	final Host host = Host.get();
	final ServerPlayer player = host.newWorld();
	final LocalPlayer local = Minecraft.m_91087_().f_91074_;

	/**
	 * Syncing after the change lets client-side code that reads the local player's skill see it.
	 */
	void skill(String skill) {
		CapabilityRegistry.get(player).setSkill(skill);
		CapabilityRegistry.EventHandler.syncPlayerCap(player);
	}

	/**
	 * Ticks until the player is on the ground, so any fall damage has been applied on return.
	 */
	void landFrom(double y) {
		player.m_6034_(0.5, y, 0.5);
		player.onGround = false;
		while (!player.m_20096_())
			host.tick();
	}

	@Test
	void superJumpChargesAndLaunchesInTheAirWithFallGuard() {
		CapabilityRegistry.get(player).setLevel(1);
		player.m_6034_(0.5, 6, 0.5);
		player.onGround = false;
		// Two held packets in mid-air bring the stored charge to 1.0, and the release launches
		// upward at 1.0 and sets the fall guard.
		ModMessages.sendToServer(new CSuperJumpPacket(false));
		ModMessages.sendToServer(new CSuperJumpPacket(false));
		assertEquals(1.0, player.getPersistentData().m_128459_("superjump"), 1e-9);
		ModMessages.sendToServer(new CSuperJumpPacket(true));
		assertEquals(1.0, player.m_20184_().f_82480_, 1e-9);
		assertTrue(player.getPersistentData().m_128471_("mhaaddon_fallguard"));
		// The guard cancels the fall damage of the first landing only; a later drop from 10 hurts
		// again.
		landFrom(player.y);
		assertEquals(20, player.health);
		landFrom(10);
		assertTrue(player.health < 20);
	}

	@Test
	void specialPacketTogglesIidaEngine() {
		skill("iida");
		// One packet turns Engine on for both the server and the synced client player.
		ModMessages.sendToServer(new CSpecialPacket());
		assertTrue(SkillMath.isSkillActive(player, "Engine"));
		assertTrue(SkillMath.isSkillActive(local, "Engine"));
		host.tick();
		host.tick();
		// After two ticks the running engine gives a step-height bonus of 0.5 and a 10-tick effect
		// at amplifier 14; both must go away one tick after the engine is turned off.
		assertEquals(0.5, player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22135_());
		MobEffectInstance speed = player.m_21124_(MobEffects.f_19596_);
		assertEquals(10, speed.m_19557_());
		assertEquals(14, speed.m_19564_());
		ModMessages.sendToServer(new CSpecialPacket());
		assertFalse(SkillMath.isSkillActive(local, "Engine"));
		host.tick();
		assertEquals(0.0, player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22135_());
		// For any other skill the packet keeps its usual "Special" toggle and leaves Engine off.
		skill("todoroki");
		ModMessages.sendToServer(new CSpecialPacket());
		assertFalse(SkillMath.isSkillActive(player, "Engine"));
		assertTrue(SkillMath.isSkillActive(player, "Special"));
	}

	/**
	 * Renders the engine layer into a recording buffer; the second texture requested must be the
	 * muffler, and the first, the engine body, is returned.
	 */
	ResourceLocation engineTexture() {
		MultiBufferSource buffer = new MultiBufferSource();
		new Engine_Layer().m_6494_(new PoseStack(), buffer, 0, local, 0, 0, 0, 0, 0, 0);
		assertEquals("mhc:textures/entity/parts_muffler.png", buffer.requested.get(1).texture().toString());
		return buffer.requested.get(0).texture();
	}

	@Test
	void engineTurnsOrangeWhileOn() {
		ResourceLocation orange = new ResourceLocation("mhaaddon", "textures/entity/engine_orange.png");
		assertEquals("mhc:textures/entity/parts_engine.png", engineTexture().toString());
		// A running Engine must make the body and glow textures orange and start the flame
		// animation; the glow of any other animatable stays off the mhaaddon namespace.
		assertFalse(new Parts_Engine().flames.test(local));
		SkillMath.setSkillActive(local, "Engine", true);
		assertEquals(orange, engineTexture());
		assertTrue(new Parts_Engine().flames.test(local));
		AllAutoGlowingGeoLayer glow = new AllAutoGlowingGeoLayer();
		assertEquals("mhaaddon:textures/entity/engine_glow_orange.png", glow.getRenderType(new Parts_Engine()).texture().toString());
		GeoAnimatable other = new GeoAnimatable() {};
		assertNotEquals("mhaaddon", glow.getRenderType(other).texture().m_135827_());
		// With "skill" active, main scroll 2 keeps the usual body texture, and only scroll 1 shows
		// orange.
		SkillMath.setSkillActive(local, "skill", true);
		CapabilityRegistry.get(local).setMainScroll(2);
		assertNotEquals(orange, engineTexture());
		CapabilityRegistry.get(local).setMainScroll(1);
		assertEquals(orange, engineTexture());
		for (String texture : new String[] {"engine_orange", "engine_glow_orange"})
			assertNotNull(getClass().getResource("/assets/mhaaddon/textures/entity/" + texture + ".png"));
	}

	Block block(int x, int y, int z) {
		return host.server.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	/**
	 * Null when no animation is playing on the player's mhc:player_animation layer.
	 */
	KeyframeAnimationPlayer animation() {
		return ((ModifierLayer<KeyframeAnimationPlayer>) PlayerAnimationAccess.getPlayerAssociatedData(local)
				.get(new ResourceLocation("mhc", "player_animation"))).getAnimation();
	}

	@Test
	void holdingSpecialAsTodorokiSkatesOnIce() {
		skill("todoroki");
		// Holding the special key for a tick sets the skating flag on the server and starts a
		// looped animation whose loop returns to its first tick.
		KeybindsInit.Special.m_7249_(true);
		host.tick();
		assertTrue(player.getPersistentData().m_128471_("mhaaddon_skating"));
		KeyframeAnimation anim = animation().getData();
		assertTrue(anim.isLooped);
		assertEquals(anim.beginTick, anim.returnTick);
		host.tick();
		long placed = host.server.m_46467_();
		// From the next tick the skater moves at 0.95 along x and f_50126_ is laid at least from
		// (-1,0,-1) to (1,0,1); the world time then is kept for the revert check.
		assertEquals(0.95, player.m_20184_().f_82479_, 1e-9);
		assertSame(Blocks.f_50126_, block(1, 0, 1));
		assertSame(Blocks.f_50126_, block(-1, 0, -1));
		// An open screen stops skating and the animation; closing it resumes the animation while
		// the key is still held.
		Minecraft.m_91087_().f_91080_ = new Screen();
		host.tick();
		assertFalse(player.getPersistentData().m_128471_("mhaaddon_skating"));
		assertNull(animation());
		Minecraft.m_91087_().f_91080_ = null;
		host.tick();
		assertNotNull(animation());
		KeybindsInit.Special.m_7249_(false);
		host.tick();
		assertFalse(player.getPersistentData().m_128471_("mhaaddon_skating"));
		assertNull(animation());
		// Laid blocks revert 120 ticks after they were placed: at placed + 119 the block is still
		// there, and one tick later stone is back.
		while (host.server.m_46467_() < placed + 119)
			host.tick();
		assertSame(Blocks.f_50126_, block(-1, 0, -1));
		host.tick();
		assertSame(Blocks.f_50069_, block(-1, 0, -1));
		KeybindsInit.Special.m_7249_(true);
		host.tick();
		// A tick with no client player must pass, and the animation must come back once the player
		// returns.
		Minecraft.m_91087_().f_91074_ = null;
		host.tick();
		Minecraft.m_91087_().f_91074_ = local;
		host.tick();
		assertNotNull(animation());
		KeybindsInit.Special.m_7249_(false);
		host.tick();
	}

	@Test
	void iceBelowALookDownKeepsBedrockIceAndReplacements() {
		skill("todoroki");
		// Looking straight down while skating keeps f_50126_ under the player on each of 130
		// ticks.
		player.look = new Vec3(0, -1, 0);
		host.server.m_46597_(new BlockPos(1, -1, 0), Blocks.f_50752_.m_49966_());
		host.server.m_46597_(new BlockPos(0, -1, 1), Blocks.f_50126_.m_49966_());
		MhaaddonMod.PACKET_HANDLER.sendToServer(new CSkatePacket(true));
		for (int i = 0; i < 130; i++) {
			host.tick();
			assertSame(Blocks.f_50126_, block(0, -1, 0));
		}
		skill("deku");
		// After a switch to deku, the next tick clears the skating flag; the stone placed first
		// must not be overwritten.
		host.server.m_46597_(new BlockPos(0, -1, -1), Blocks.f_50069_.m_49966_());
		host.tick();
		assertFalse(player.getPersistentData().m_128471_("mhaaddon_skating"));
		skill("todoroki");
		// After 120 more ticks the laid block under the player becomes air, while the preset
		// bedrock, the preset f_50126_ and the stone placed later all stay.
		for (int i = 0; i < 120; i++)
			host.tick();
		assertSame(Blocks.f_50016_, block(0, -1, 0));
		assertSame(Blocks.f_50752_, block(1, -1, 0));
		assertSame(Blocks.f_50126_, block(0, -1, 1));
		assertSame(Blocks.f_50069_, block(0, -1, -1));
	}
}
