/*
 * Forge entry point for mod id "mhaaddon": the constructor takes the mod event bus, registers the
 * item and particle registries on it, then adds the skating packet to the mod's network channel.
 */
package net.mcreator.mhaaddon;

import net.mcreator.mhaaddon.init.MhaaddonItems;
import net.mcreator.mhaaddon.init.MhaaddonParticles;
import net.mcreator.mhaaddon.network.CSkatePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("mhaaddon")
public class MhaaddonMod {
	public static final String MODID = "mhaaddon";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both sides report protocol "1" and accept only a peer reporting the same, so changing the
	 * constant cuts off peers that still use the old value.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public MhaaddonMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MhaaddonItems.register(bus);
		MhaaddonParticles.register(bus);
		// Discriminator 0 names this message on the channel; encode writes one boolean, which the
		// buffer constructor reads back.
		PACKET_HANDLER.registerMessage(0, CSkatePacket.class, CSkatePacket::encode, CSkatePacket::new, CSkatePacket::handle);
	}
}
