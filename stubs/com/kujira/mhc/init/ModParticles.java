// Stand-in for mhc's particles: the Bakuha explosion, BOMB.
package com.kujira.mhc.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mhc");
	public static final RegistryObject<SimpleParticleType> BOMB = REGISTRY.register("bomb", () -> new SimpleParticleType(false));
}
