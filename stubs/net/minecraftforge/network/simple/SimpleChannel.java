// Stand-in for Forge's SimpleChannel on the integrated game: a message is encoded, decoded and
// handed to its handler, with the sender set when it goes to the server.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Host;

public class SimpleChannel {
	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
			Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		// The index is ignored, and messages are keyed by class alone.
		messages.put(type, new Message<>(encoder, decoder, handler));
	}

	public <M> void sendToServer(M message) {
		deliver(message, (ServerPlayer) Host.get().server.m_6815_(Minecraft.m_91087_().f_91074_.m_19879_()));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		// The target is ignored: the handler runs at once with no sender, where Forge sends the
		// message to the chosen clients.
		deliver(message, null);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, ServerPlayer sender) {
		Message<M> m = (Message<M>) messages.get(message.getClass());
		if (m == null)
			throw new IllegalArgumentException("unregistered message " + message.getClass().getName());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		m.encoder.accept(message, buf);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		m.handler.accept(m.decoder.apply(buf), () -> context);
	}
}
