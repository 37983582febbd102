/*
 * Declares the mod's item registry under the "mhaaddon" namespace with one entry, "ofa_hair",
 * built by OfaHairItem's constructor; nothing is created until register hands the registry to the
 * mod event bus.
 */
package net.mcreator.mhaaddon.init;

import net.mcreator.mhaaddon.item.OfaHairItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MhaaddonItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mhaaddon");
	public static final RegistryObject<Item> OFA_HAIR = REGISTRY.register("ofa_hair", OfaHairItem::new);

	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
