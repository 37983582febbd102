/*
 * Registers two simple particle types, "cluster" and "cluster_burst", in a deferred registry under
 * the "mhaaddon" namespace; neither exists until register attaches the registry to an event bus.
 */
package net.mcreator.mhaaddon.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MhaaddonParticles {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mhaaddon");
	/**
	 * The empty braces make an anonymous subclass, and the supplier only runs when the registry
	 * fires.
	 */
	public static final RegistryObject<SimpleParticleType> CLUSTER = REGISTRY.register("cluster", () -> new SimpleParticleType(false) {
	});
	// Sub-bursts mixed into the Bakuha explosions when Cluster is active.
	public static final RegistryObject<SimpleParticleType> CLUSTER_BURST = REGISTRY.register("cluster_burst", () -> new SimpleParticleType(false) {
	});

	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
