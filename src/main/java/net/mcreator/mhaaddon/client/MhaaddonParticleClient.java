/*
 * Registers, on the client mod bus, the providers that turn the two mod particle types into
 * ClusterParticle instances: the plain type through Provider and the burst type through
 * BurstProvider.
 */
package net.mcreator.mhaaddon.client;

import net.mcreator.mhaaddon.init.MhaaddonParticles;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mhaaddon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MhaaddonParticleClient {

	@SubscribeEvent
	public static void registerProviders(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(MhaaddonParticles.CLUSTER.get(), ClusterParticle.Provider::new);
		event.registerSpriteSet(MhaaddonParticles.CLUSTER_BURST.get(), ClusterParticle.BurstProvider::new);
	}
}
