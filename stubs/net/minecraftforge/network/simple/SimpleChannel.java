// Stand-in for Forge's SimpleChannel: delivers in this process, encoded and decoded, between the server and the one client.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored, and messages are keyed by class alone, whereas Forge writes the
        // index into each packet as its discriminator.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    public int messageCount() { return messages.size(); }

    public <M> void sendToServer(M message) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) deliver(message, player.connection);
    }

    /** Only the player of this one client can be reached. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null && player.connection == target.target()) deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        Message<M> type = (Message<M>) messages.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the sender's thread, whereas Forge sends the bytes over the
        // connection and handles them on the receiving side's network thread.
        type.handler().accept(type.decoder().apply(buf), () -> context);
    }
}
