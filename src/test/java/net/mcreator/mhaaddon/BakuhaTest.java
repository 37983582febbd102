/*
 * Exercises the bakugo explosion moves of a level-6 caster against one living target: turbo with
 * no self-damage and no 15-tick end, blasts doubled under Cluster at a skill count of six,
 * Howitzer detonating once on terrain or on contact, burst particles added to a Cluster caster's
 * bomb sends, and the lifetimes and sizes of the two cluster particles. Each test gets a fresh
 * world from Host, and the constructor adds the target to it. The helpers press a skill a number
 * of times and count the particle sends recorded by the server level.
 */
package net.mcreator.mhaaddon;

import static org.junit.jupiter.api.Assertions.*;

import com.kujira.mhc.Ability.KoseiSkills;
import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.init.ModEffects;
import com.kujira.mhc.init.ModParticles;
import com.kujira.mhc.variable.CapabilityRegistry;

import net.mcreator.mhaaddon.init.MhaaddonParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import standin.Host;

/** Bakuha's turbo, Cluster overdrive, Howitzer Impact, cluster bursts, and the cluster particles. */
class BakuhaTest {
	final Host host = Host.get();
	final ServerPlayer player = host.newWorld();
	final LivingEntity target = new LivingEntity(host.server);

	/**
	 * Level 6 fixes the damage scale: SkillMath.Damage multiplies by 1 + 6/10, so a base of 40
	 * becomes 64.
	 */
	BakuhaTest() {
		CapabilityRegistry.get(player).setSkill("bakugo");
		CapabilityRegistry.get(player).setLevel(6);
		host.server.m_7967_(target);
	}

	void press(String skill, int times) {
		for (int i = 0; i < times; i++)
			KoseiSkills.Skill(player, host.server, skill);
	}

	/**
	 * Element 0 of each recorded send is the particle type and element 4 its count; a negative
	 * count matches any count.
	 */
	int sends(SimpleParticleType type, int count) {
		return (int) host.server.particles.stream().filter(p -> p[0] == type && (count < 0 || (int) p[4] == count)).count();
	}

	@Test
	void turboHasNoOverheatAndNoEnd() {
		// Twenty presses run past the 15th tick, where a plain turbo would hurt the caster and
		// end; the test expects full health, START still on and cnt1 at 20.
		press("bakugo_4", 20);
		assertEquals(20, player.health);
		assertTrue(player.m_21023_(ModEffects.START));
		assertEquals(20, player.getPersistentData().m_128451_("cnt1"));
	}

	/**
	 * Puts the caster and the target 2 blocks apart along x and 1 along z, resets the target to
	 * 100 health, and returns the health that one press took.
	 */
	float hit(String skill) {
		player.m_6034_(0.5, 1, 0.5);
		target.m_6034_(2.5, 1, 1.5);
		target.health = 100;
		press(skill, 1);
		return 100 - target.health;
	}

	@Test
	void clusterOverdriveDoublesTheBlastsAtFullSkillCount() {
		SkillMath.setSkillActive(player, "Cluster", true);
		// bakugo_4 is left out because the turbo deals no area damage to the target.
		for (String skill : new String[] {"bakugo_1", "bakugo_2", "bakugo_3", "bakugo_5"}) {
			// Count 5 gives the normal blast and count 6 must give exactly twice the damage.
			SkillMath.setSkillCount(player, "bakugo", 5);
			float own = hit(skill);
			SkillMath.setSkillCount(player, "bakugo", 6);
			assertEquals(own * 2, hit(skill), skill);
		}
		// The first two Break records both come from bakugo_1, at counts 5 and 6; indexes 3 and 4
		// hold the radius and power, and both must double.
		double[] own = host.server.breaks.get(0), doubled = host.server.breaks.get(1);
		assertArrayEquals(new double[] {own[3] * 2, own[4] * 2}, new double[] {doubled[3], doubled[4]});
		// The skill count is still 6 from the loop, so this blast is doubled as well: 10 damage
		// becomes 20 (100 to 80), and a knockback of 1 becomes a horizontal speed of 2 at a target
		// 7 blocks away.
		target.m_6034_(7.5, 1, 0.5);
		target.health = 100;
		press("bakugo_1", 1);
		assertEquals(80, target.health);
		assertEquals(2, Math.hypot(target.m_20184_().f_82479_, target.m_20184_().f_82481_), 1e-9);
	}

	@Test
	void howitzerDetonatesOnceOnTerrainAndStopsTheCaster() {
		target.m_6034_(0.5, 1, 8);
		// A three-block stone wall one block along x from the caster, with the target kept far off
		// at z = 8 so that only terrain can set off the charge.
		for (int z = -1; z <= 1; z++)
			host.server.m_46597_(new BlockPos(1, 1, z), Blocks.f_50069_.m_49966_());
		// No sound in the first 20 presses; the test expects the single detonation on the 21st.
		press("bakugo_5", 20);
		assertTrue(host.server.sounds.isEmpty());
		press("bakugo_5", 1);
		assertEquals(1, host.server.sounds.size());
		assertEquals(1, sends(ModParticles.BOMB.get(), 160));
		assertEquals(1, sends(ParticleTypes.f_123813_, 40));
		// The target takes the level-scaled 40 damage (64 at level 6) and the terrain break has
		// radius 8.
		assertEquals(20 - SkillMath.Damage(player, 40), target.health, 1e-3);
		assertEquals(8, host.server.breaks.get(0)[3]);
		assertEquals(0, player.m_20184_().f_82479_);
		assertFalse(player.m_21023_(ModEffects.START));
		// A new wall block and one more press bring no second sound and no motion, because the
		// detonation ended the move.
		host.server.m_46597_(new BlockPos(1, 1, 0), Blocks.f_50069_.m_49966_());
		press("bakugo_5", 1);
		assertEquals(1, host.server.sounds.size());
		assertEquals(0, player.m_20184_().f_82479_);
	}

	@Test
	void howitzerDetonatesOnceOnLivingContactPerMove() {
		target.m_6034_(1.5, 1, 0.5);
		press("bakugo_5", 22);
		assertEquals(1, host.server.sounds.size());
		assertEquals(1.5, player.m_20184_().f_82479_);
		SkillMath.RemoveSkill(player);
		press("bakugo_5", 21);
		assertEquals(2, host.server.sounds.size());
	}

	@Test
	void bombSendsOfAClusterCasterAddClampedBursts() {
		SimpleParticleType burst = MhaaddonParticles.CLUSTER_BURST.get();
		press("bakugo_1", 1);
		assertEquals(0, sends(burst, -1));
		SkillMath.setSkillActive(player, "Cluster", true);
		press("bakugo_1", 1);
		press("bakugo_3", 1);
		press("bakugo_4", 1);
		assertEquals(3, sends(burst, -1));
		assertEquals(1, sends(burst, 40));
		assertEquals(1, sends(burst, 150));
		assertEquals(1, sends(burst, 6));
	}

	@Test
	void clusterParticlesGrowAndShrinkOverTheirLife() {
		// Each row holds the particle type, the sprite name, the lowest and highest lifetime, and
		// the lowest and highest size at half life.
		Object[][] kinds = {{MhaaddonParticles.CLUSTER.get(), "mhaaddon:cluster", 24, 39, 0.16f, 0.22f},
				{MhaaddonParticles.CLUSTER_BURST.get(), "mhaaddon:cluster_burst", 8, 14, 0.42f, 0.60f}};
		for (Object[] k : kinds) {
			TextureSheetParticle p = (TextureSheetParticle) Minecraft.m_91087_().f_91061_.m_107370_((SimpleParticleType) k[0], 0, 0, 0, 0, 0, 0);
			assertEquals(k[1], p.sprite.toString());
			int life = p.m_107273_();
			assertTrue(life >= (int) k[2] && life <= (int) k[3], "lifetime " + life);
			for (int age = 0; age < life / 2; age++)
				p.m_5989_();
			float size = p.m_6902_(0);
			// The 0.99 factor allows for rounding just under the lowest size.
			assertTrue(size >= (float) k[4] * 0.99f && size <= (float) k[5], "size " + size);
			for (int age = life / 2; age < life; age++)
				p.m_5989_();
			// By the end of its life the particle has shrunk below 0.01, and one more tick must
			// leave it no longer alive.
			assertTrue(p.m_6902_(0) < 0.01f);
			p.m_5989_();
			assertFalse(p.m_107276_());
		}
	}
}
