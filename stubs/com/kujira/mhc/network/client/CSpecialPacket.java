// Stand-in for mhc's Special key message: the server toggles the sender's "Special" state.
package com.kujira.mhc.network.client;

import com.kujira.mhc.Math.SkillMath;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CSpecialPacket {
	public CSpecialPacket() {
	}

	public CSpecialPacket(FriendlyByteBuf buf) {
	}

	public void encode(FriendlyByteBuf buf) {
	}

	public static void handle(CSpecialPacket msg, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			SkillMath.setSkillActive(player, "Special", !SkillMath.isSkillActive(player, "Special"));
		});
		context.setPacketHandled(true);
	}
}
