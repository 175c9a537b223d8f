// Stand-in for Forge's NetworkEvent: only its Context.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The sending player, for a message to the server; null on the client. */
        public ServerPlayer getSender() { return sender; }

        /** The receiving side runs in this same thread here, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) {}
    }
}
