/*
 * Sets up the mod's single network channel and registers twelve message types on it, each with its
 * encode, decode and handle methods. The channel is built once in a static field. register() must
 * then run so that both sides agree on the message ids before any message is sent.
 */
package com.example.lostsoul.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and the server check accept only the exact string "1", so any change to this
     * version makes peers that still use the old one incompatible.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("lostsoul", "warnings"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids come from this counter in call order: 0 for StartMusicPacket through 11 for
     * StartJumpScarePacket. Both sides must therefore register in the same order, and a second
     * call to register() would carry on from 12 and register the types again.
     */
    private static int packetId = 0;
    public static void register() {
        INSTANCE.registerMessage(packetId++, StartMusicPacket.class, StartMusicPacket::encode, StartMusicPacket::decode, StartMusicPacket::handle);
        INSTANCE.registerMessage(packetId++, StopMusicPacket.class, StopMusicPacket::encode, StopMusicPacket::decode, StopMusicPacket::handle);
        INSTANCE.registerMessage(packetId++, StartOverlayPacket.class, StartOverlayPacket::encode, StartOverlayPacket::decode, StartOverlayPacket::handle);
        INSTANCE.registerMessage(packetId++, StopOverlayPacket.class, StopOverlayPacket::encode, StopOverlayPacket::decode, StopOverlayPacket::handle);
        INSTANCE.registerMessage(packetId++, ClearAllOverlaysPacket.class, ClearAllOverlaysPacket::encode, ClearAllOverlaysPacket::decode, ClearAllOverlaysPacket::handle);
        INSTANCE.registerMessage(packetId++, GiveTutorialBookPacket.class, GiveTutorialBookPacket::encode, GiveTutorialBookPacket::decode, GiveTutorialBookPacket::handle);
        INSTANCE.registerMessage(packetId++, RestorePagePacket.class, RestorePagePacket::encode, RestorePagePacket::decode, RestorePagePacket::handle);
        INSTANCE.registerMessage(packetId++, ShowWarningPacket.class, ShowWarningPacket::encode, ShowWarningPacket::decode, ShowWarningPacket::handle);
        INSTANCE.registerMessage(packetId++, StartFightModePacket.class, StartFightModePacket::encode, StartFightModePacket::decode, StartFightModePacket::handle);
        INSTANCE.registerMessage(packetId++, ExitFightModePacket.class, ExitFightModePacket::encode, ExitFightModePacket::decode, ExitFightModePacket::handle);
        INSTANCE.registerMessage(packetId++, DamagePlayerPacket.class, DamagePlayerPacket::encode, DamagePlayerPacket::decode, DamagePlayerPacket::handle);
        INSTANCE.registerMessage(packetId++, StartJumpScarePacket.class, StartJumpScarePacket::encode, StartJumpScarePacket::decode, StartJumpScarePacket::handle);
    }
}
