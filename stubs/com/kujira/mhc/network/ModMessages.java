// Stand-in for mhc's network channel.
package com.kujira.mhc.network;

import com.kujira.mhc.network.client.CSpecialPacket;
import com.kujira.mhc.network.client.CSuperJumpPacket;
import com.kujira.mhc.network.client.CSyncSkillActivePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("mhc", "messages"), () -> "1",
			"1"::equals, "1"::equals);

	public static void register() {
		INSTANCE.registerMessage(0, CSpecialPacket.class, CSpecialPacket::encode, CSpecialPacket::new, CSpecialPacket::handle);
		INSTANCE.registerMessage(1, CSuperJumpPacket.class, CSuperJumpPacket::encode, CSuperJumpPacket::new, CSuperJumpPacket::handle);
		INSTANCE.registerMessage(2, CSyncSkillActivePacket.class, CSyncSkillActivePacket::encode, CSyncSkillActivePacket::new,
				CSyncSkillActivePacket::handle);
	}

	public static <M> void sendToServer(M message) { INSTANCE.sendToServer(message); }

	public static <M> void sendToPlayer(M message, ServerPlayer player) {
		INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
	}
}
