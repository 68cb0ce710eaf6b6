/*
 * Carries a label name from client to server and applies it on the server thread to the sender's
 * stack. The stack must hold a SodaCanLabelItem; a blank name clears the stored key, while any
 * other name is trimmed, stored and used as the display name.
 */
package com.example.createfizz.network;

import com.example.createfizz.item.SodaCanLabelItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

// Packet sent from client to server with the custom name for the held label.
public class LabelNamePacket {
    private final String name;

    public LabelNamePacket(String name) {
        // Null becomes "" so encode has a value to write; the handler treats it as a clear.
        this.name = name == null ? "" : name;
    }

    public static void encode(LabelNamePacket msg, FriendlyByteBuf buf) {
        // The same 64 is passed when reading in decode.
        buf.m_130072_(msg.name, 64);
    }

    public static LabelNamePacket decode(FriendlyByteBuf buf) {
        return new LabelNamePacket(buf.m_130136_(64));
    }

    public static void handle(LabelNamePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            ItemStack stack = player.m_21205_();
            if (!(stack.m_41720_() instanceof SodaCanLabelItem)) return;

            // Example: "  Cola " is stored as "Cola"; "   " trims to empty and clears.
            String trimmed = msg.name.trim();
            if (trimmed.isEmpty()) {
                if (stack.m_41782_() && stack.m_41783_() != null) {
                    stack.m_41783_().m_128473_(SodaCanLabelItem.LABEL_NAME_NBT_KEY);
                }
                stack.m_41787_();
                return;
            }

            stack.m_41784_().m_128359_(SodaCanLabelItem.LABEL_NAME_NBT_KEY, trimmed);
            stack.m_41714_(Component.m_237113_(trimmed));
        });
        // The queued work runs later, after this returns.
        ctx.setPacketHandled(true);
    }
}
