/*
 * Checks two things. First, that the mod boots through its constructor as Forge would run it, with
 * items, particles and the skating packet working end to end. Second, that each of the nine mixins
 * has merged into exactly its own mhc target class and that the mixin hook logged no errors.
 */
package net.mcreator.mhaaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.mhaaddon.init.MhaaddonItems;
import net.mcreator.mhaaddon.init.MhaaddonParticles;
import net.mcreator.mhaaddon.item.OfaHairItem;
import net.mcreator.mhaaddon.network.CSkatePacket;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import standin.Host;
import standin.MixinHook;

class LoadingTest {
	final Host host = Host.get();

	@Test
	void modLoadsAsForgeDoes() {
		// The mod bus is recorded under the mod id, which shows the @Mod constructor ran.
		assertTrue(host.modBuses.containsKey("mhaaddon"));
		assertInstanceOf(OfaHairItem.class, MhaaddonItems.OFA_HAIR.get());
		assertNotNull(MhaaddonParticles.CLUSTER.get());
		assertNotNull(MhaaddonParticles.CLUSTER_BURST.get());
		ServerPlayer player = host.newWorld();
		// The packet's sender is the player from newWorld, so its persistent skating flag must
		// come out true.
		MhaaddonMod.PACKET_HANDLER.sendToServer(new CSkatePacket(true));
		assertTrue(player.getPersistentData().m_128471_("mhaaddon_skating"));
	}

	@Test
	void allNineMixinsWeaveWithoutError() throws Exception {
		// Each pair is a class name relative to com.kujira.mhc and the simple name of the mixin
		// expected in net.mcreator.mhaaddon.mixins.
		String[][] targets = {{"Ability.Kosei.AClass.Bakuha", "BakuhaMixin"}, {"network.client.CSpecialPacket", "CSpecialPacketMixin"},
				{"network.client.CSuperJumpPacket", "CSuperJumpPacketMixin"}, {"PlayerModel.layer.Engine_Layer", "EngineLayerMixin"},
				{"PlayerModel.layer.Glow.AllAutoGlowingGeoLayer", "GlowLayerMixin"}, {"Ability.KoseiSkills", "KoseiSkillsMixin"},
				{"Math.MaxSkills", "MaxSkillsMixin"}, {"Item.Parts.Parts_Engine", "PartsEngineMixin"}, {"Math.SkillMath", "SkillMathMixin"}};
		for (String[] t : targets) {
			// Collects the mixin names from @MixinMerged on the declared methods, so a target
			// reached by a second mixin, or by none, gives a set that fails the exact comparison.
			Set<String> merged = Arrays.stream(Class.forName("com.kujira.mhc." + t[0]).getDeclaredMethods())
					.filter(m -> m.isAnnotationPresent(MixinMerged.class)).map(m -> m.getAnnotation(MixinMerged.class).mixin())
					.collect(Collectors.toSet());
			assertEquals(Set.of("net.mcreator.mhaaddon.mixins." + t[1]), merged, t[0]);
		}
		// An empty list means no mixin failed to apply.
		assertEquals(java.util.List.of(), MixinHook.ERRORS);
	}
}
