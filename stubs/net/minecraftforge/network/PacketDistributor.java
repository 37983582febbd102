// Stand-in for Forge's PacketDistributor: a message for a player goes to its client.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<Supplier<ServerPlayer>> PLAYER = new PacketDistributor<>();

	public PacketTarget with(T target) { return new PacketTarget(); }

	public static class PacketTarget {
	}
}
