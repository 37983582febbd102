// Stand-in for mhc's super jump message: on the ground from level 3, a charge adds 0.1 to the stored
// power, and a launch throws the player up by it.
package com.kujira.mhc.network.client;

import com.kujira.mhc.variable.CapabilityRegistry;
import com.kujira.mhc.variable.entity.IEntityData;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class CSuperJumpPacket {
	private final boolean launch;

	public CSuperJumpPacket(boolean launch) {
		this.launch = launch;
	}

	public CSuperJumpPacket(FriendlyByteBuf buf) {
		this(buf.readBoolean());
	}

	public void encode(FriendlyByteBuf buf) {
		buf.writeBoolean(launch);
	}

	public static void handle(CSuperJumpPacket msg, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			IEntityData prop = CapabilityRegistry.get(player);
			CompoundTag data = player.getPersistentData();
			double power = data.m_128459_("superjump");
			if (!msg.launch) {
				if (player.m_20096_() && prop.getLevel() >= 3)
					data.m_128347_("superjump", power + 0.1);
			} else if (power > 0 && player.m_20096_()) {
				player.m_20334_(0, power, 0);
				data.m_128347_("superjump", 0);
			}
		});
		context.setPacketHandled(true);
	}
}
