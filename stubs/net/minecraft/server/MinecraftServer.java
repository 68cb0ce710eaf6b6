// Stand-in for Minecraft's MinecraftServer: one level, its players and the advancements it read.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Holds one level only, where Minecraft's server keeps a level per dimension.
 */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    public final List<ServerPlayer> players = new ArrayList<>();

    public ServerAdvancementManager m_129889_() { return advancements; }

    public ServerPlayer addPlayer() {
        ServerPlayer player = new ServerPlayer(this, overworld);
        players.add(player);
        overworld.m_7967_(player);
        return player;
    }
}
