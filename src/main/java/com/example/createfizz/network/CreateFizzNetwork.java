/*
 * Builds the mod's single Forge network channel and registers the label-name message on it. Both
 * sides must report protocol "1" or the channel rejects the peer, and init must run before
 * anything is sent.
 */
package com.example.createfizz.network;

import com.example.createfizz.CreateFizz;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class CreateFizzNetwork {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
            ResourceLocation.fromNamespaceAndPath(CreateFizz.MODID, "main")
    ).networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(v -> PROTOCOL_VERSION.equals(v))
            .serverAcceptedVersions(v -> PROTOCOL_VERSION.equals(v))
            .simpleChannel();

    private static boolean initialized = false;

    public static void init() {
        // Repeated calls return early, so the message is never registered twice under a second id.
        if (initialized) return;
        initialized = true;

        // Ids follow registration order from 0, so both sides must register messages in the same
        // sequence.
        int id = 0;
        CHANNEL.messageBuilder(LabelNamePacket.class, id++)
                .encoder(LabelNamePacket::encode)
                .decoder(LabelNamePacket::decode)
                .consumerMainThread(LabelNamePacket::handle)
                .add();
    }
}
