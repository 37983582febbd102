// Stand-in for Forge's NetworkEvent: a message's context, with its sender on the server side.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		public ServerPlayer getSender() { return sender; }

		/** The integrated game has one thread, so the work runs at once. */
		public void enqueueWork(Runnable work) { work.run(); }

		public void setPacketHandled(boolean handled) {}
	}
}
