package net.mcreator.mhaaddon.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client whenever the held skating state changes; the server keeps it in the sender's
 * persistent "mhaaddon_skating" flag, which IceSkateHandler reads.
 */
public class CSkatePacket {
	private final boolean down;

	public CSkatePacket(boolean down) {
		this.down = down;
	}

	public CSkatePacket(FriendlyByteBuf buf) {
		this.down = buf.readBoolean();
	}

	public void encode(FriendlyByteBuf buf) {
		buf.writeBoolean(down);
	}

	public static void handle(CSkatePacket msg, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player != null)
				player.getPersistentData().m_128379_("mhaaddon_skating", msg.down);
		});
		context.setPacketHandled(true);
	}
}
