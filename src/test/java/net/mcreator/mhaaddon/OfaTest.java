/*
 * Tests One For All. Eating the hair makes a player deku at level 1 or more. All Might's ninth
 * skill charges Transfer over 30 presses and hands out the hair. The transfer starts a decline
 * that weakens the player with hero-mode time until they are quirkless, which United States of
 * Smash can hasten. Each test drives the server player through KoseiSkills presses and Host ticks
 * and reads the persistent keys prefixed mhaaddon_, alongside the quirkless skill and the skill
 * cap.
 */
package net.mcreator.mhaaddon;

import static org.junit.jupiter.api.Assertions.*;

import com.kujira.mhc.Ability.KoseiSkills;
import com.kujira.mhc.Math.MaxSkills;
import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.init.ModEffects;
import com.kujira.mhc.variable.CapabilityRegistry;
import com.kujira.mhc.variable.entity.IEntityData;

import java.util.Collections;

import net.mcreator.mhaaddon.init.MhaaddonItems;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Host;

/** One For All hair, Transfer, its charge, the decline, United States of Smash, quirkless, the cap. */
class OfaTest {
	final Host host = Host.get();
	final ServerPlayer player = host.newWorld();
	final IEntityData prop = CapabilityRegistry.get(player);
	final CompoundTag data = player.getPersistentData();

	/**
	 * One tick follows every press, so the per-tick handlers see each press before the next.
	 */
	void press(String skill) {
		KoseiSkills.Skill(player, player.m_9236_(), skill);
		host.tick();
	}

	String lastMessage() {
		return player.messages.get(player.messages.size() - 1).getString();
	}

	void allMight(int level) {
		prop.setSkill("allmight");
		prop.setLevel(level);
	}

	@Test
	void eatingHairGivesDekuAndRaisesLevelToOne() {
		// Levels 0 and 5 are both tried: 0 must rise to 1 and 5 must stay 5.
		for (int level : new int[] {0, 5}) {
			prop.setLevel(level);
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MhaaddonItems.OFA_HAIR.get()));
			// Uses the hair in the main hand; 32 ticks are then run so the use can finish.
			player.m_21120_(InteractionHand.MAIN_HAND).m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
			for (int i = 0; i < 32; i++)
				host.tick();
			assertEquals("deku", prop.getSkill());
			assertEquals(Math.max(level, 1), prop.getLevel());
			// The client player's copy must show the same level and skill, so the change reaches
			// the client.
			assertEquals(Math.max(level, 1), CapabilityRegistry.get(Minecraft.m_91087_().f_91074_).getLevel());
			assertEquals("deku", SkillMath.getSkill(Minecraft.m_91087_().f_91074_));
			assertEquals("One For All has been passed on to you...", lastMessage());
			assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
		}
	}

	@Test
	void thirtyPressesTransferOneForAll() {
		allMight(8);
		// At level 8, allmight_9 must appear in the pressable skills.
		assertTrue(SkillMath.PressSkill().contains("allmight_9"));
		player.m_7292_(new MobEffectInstance(ModEffects.START, 100, 0, false, false));
		data.m_128405_("cnt1", 5);
		press("allmight_9");
		// The first press gives one thirtieth of the charge, 3.33%, shown as 3%.
		assertEquals("Charging Transfer... 3%", lastMessage());
		for (int i = 1; i < 30; i++)
			press("allmight_9");
		// The hair goes into the first inventory slot, the move ends with START removed and cnt1
		// back to 0, and the caster's level 8 is stored for the decline.
		assertSame(MhaaddonItems.OFA_HAIR.get(), player.m_150109_().f_35974_[0].m_41720_());
		assertTrue(data.m_128471_("mhaaddon_ofa_transferred"));
		assertTrue(data.m_128471_("mhaaddon_ofa_declining"));
		assertEquals(8, data.m_128451_("mhaaddon_ofa_origlevel"));
		assertFalse(player.m_21023_(ModEffects.START));
		assertEquals(0, data.m_128451_("cnt1"));
	}

	@Test
	void transferHairIsDroppedWhenInventoryIsFull() {
		allMight(8);
		// Every slot holds a hair, so the new hair has to appear in the world as an item entity.
		java.util.Arrays.fill(player.m_150109_().f_35974_, new ItemStack(MhaaddonItems.OFA_HAIR.get()));
		for (int i = 0; i < 30; i++)
			press("allmight_9");
		assertTrue(host.server.entities.stream().anyMatch(e -> e instanceof ItemEntity item
				&& item.m_32055_().m_41720_() == MhaaddonItems.OFA_HAIR.get()));
	}

	@Test
	void transferBelowLevelEightOrDoneOnlyEndsTheMove() {
		// Below level 8, and again after a completed transfer, a press only ends the move and
		// never starts a charge.
		allMight(7);
		player.m_7292_(new MobEffectInstance(ModEffects.START, 100, 0, false, false));
		press("allmight_9");
		assertFalse(player.m_21023_(ModEffects.START));
		assertEquals(0, data.m_128451_("mhaaddon_transfer_charge"));
		prop.setLevel(8);
		data.m_128379_("mhaaddon_ofa_transferred", true);
		press("allmight_9");
		assertEquals(0, data.m_128451_("mhaaddon_transfer_charge"));
	}

	@Test
	void unpressedChargeExpiresAfterThreeTicks() {
		allMight(8);
		// The press includes one tick; the charge survives it and two more ticks, and the next
		// tick clears it.
		press("allmight_9");
		host.tick();
		host.tick();
		assertEquals(1, data.m_128451_("mhaaddon_transfer_charge"));
		host.tick();
		assertEquals(0, data.m_128451_("mhaaddon_transfer_charge"));
	}

	void declining() {
		allMight(8);
		data.m_128379_("mhaaddon_ofa_declining", true);
		data.m_128405_("mhaaddon_ofa_origlevel", 8);
	}

	/**
	 * Amplifier of the effect the test calls strength; it throws if the effect is missing.
	 */
	int strength() {
		return player.m_21124_(MobEffects.f_19600_).m_19564_();
	}

	@Test
	void heroModeDeclinesStrengthUntilQuirkless() {
		declining();
		// Without HEROMODE the hero-time counter stays at 0; with it, the counter rises by one a
		// tick.
		host.tick();
		assertEquals(0, data.m_128451_("mhaaddon_ofa_herotime"));
		player.m_7292_(new MobEffectInstance(ModEffects.HEROMODE, Integer.MAX_VALUE, 0, false, false));
		host.tick();
		assertEquals(1, data.m_128451_("mhaaddon_ofa_herotime"));
		// Strength starts at amplifier 12 and falls to 6 at 36000 ticks; setting 71999 and ticking
		// once reaches 72000, where the player becomes quirkless at level 0 with the effect gone.
		assertEquals(12, strength());
		data.m_128405_("mhaaddon_ofa_herotime", 36000);
		host.tick();
		assertEquals(6, strength());
		data.m_128405_("mhaaddon_ofa_herotime", 71999);
		host.tick();
		assertEquals("quirkless", prop.getSkill());
		assertEquals(0, prop.getLevel());
		assertNull(player.m_21124_(MobEffects.f_19600_));
		assertEquals("One For All has burned out — you are now Quirkless.", lastMessage());
	}

	@Test
	void declineKeysClearWhenSkillIsNoLongerAllMight() {
		declining();
		data.m_128379_("mhaaddon_ofa_transferred", true);
		data.m_128405_("mhaaddon_ofa_herotime", 50);
		prop.setSkill("deku");
		host.tick();
		// Reading each key as an int also covers the booleans, since an absent or false key reads
		// as 0.
		for (String key : new String[] {"mhaaddon_ofa_transferred", "mhaaddon_ofa_declining", "mhaaddon_ofa_origlevel", "mhaaddon_ofa_herotime"})
			assertEquals(0, data.m_128451_(key), key);
	}

	@Test
	void unitedStatesOfSmashCollapsesIntoQuirkless() {
		declining();
		player.m_7292_(new MobEffectInstance(ModEffects.HEROMODE, Integer.MAX_VALUE, 0, false, false));
		// The press announces the move, doubles strength from 12 to 24 and starts the collapse
		// counter, which reads 99 after the press's own tick.
		press("allmight_8");
		assertEquals("UNITED STATES OF SMASH!!", lastMessage());
		assertEquals(99, data.m_128451_("mhaaddon_ofa_collapse"));
		assertEquals(24, strength());
		data.m_128405_("cnt1", 0);
		// With cnt1 reset, a second press does not restart the counter, which keeps falling (98);
		// 98 more ticks bring it to 0 and the player to quirkless.
		press("allmight_8");
		assertEquals(98, data.m_128451_("mhaaddon_ofa_collapse"));
		for (int i = 0; i < 98; i++)
			host.tick();
		assertEquals("quirkless", prop.getSkill());
		assertEquals(0, data.m_128451_("mhaaddon_ofa_collapse"));
	}

	@Test
	void quirklessSkillEndsTheMoveAndHasNoSkills() {
		allMight(8);
		player.m_7292_(new MobEffectInstance(ModEffects.START, 100, 0, false, false));
		// Called without press, so no tick runs: the quirkless skill alone must end the move.
		KoseiSkills.Skill(player, player.m_9236_(), "quirkless_1");
		assertFalse(player.m_21023_(ModEffects.START));
		assertEquals(0, data.m_128451_("cnt1"));
		// "quirkless" must be in the other-skills list exactly once, with no skills of its own.
		assertEquals(1, Collections.frequency(SkillMath.OtherList(), "quirkless"));
		assertEquals(0, MaxSkills.getMaxSkills(player, "quirkless"));
	}

	@Test
	void allMightGetsOneMoreSkillFromLevelEightUntilTransfer() {
		allMight(8);
		assertEquals(9, MaxSkills.getMaxSkills(player, "allmight"));
		data.m_128379_("mhaaddon_ofa_transferred", true);
		assertEquals(8, MaxSkills.getMaxSkills(player, "allmight"));
		allMight(7);
		data.m_128379_("mhaaddon_ofa_transferred", false);
		assertEquals(7, MaxSkills.getMaxSkills(player, "allmight"));
	}
}
