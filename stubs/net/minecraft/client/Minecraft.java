// Stand-in for Minecraft's client: its window, user, screen, local player and integrated server.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    private final User user;
    private final Window window = new Window(427, 240);
    @Nullable public LocalPlayer f_91074_;
    @Nullable public Level level;
    @Nullable public Screen screen;
    @Nullable private ServerPlayer serverPlayer;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public User m_91094_() { return user; }

    public Window getWindow() { return window; }

    /** Opens a screen at the window's size, or closes the open one with null. */
    public void m_91152_(@Nullable Screen newScreen) {
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, window.m_85445_(), window.m_85446_());
    }

    /** Joins a single-player game: a player on the integrated server and its local twin in a client level. */
    public void joinSingleplayer(MinecraftServer server) {
        serverPlayer = server.addPlayer();
        level = new Level(true);
        f_91074_ = new LocalPlayer(level);
        level.m_7967_(f_91074_);
    }

    /** This client's player on the integrated server. */
    @Nullable public ServerPlayer getServerPlayer() { return serverPlayer; }
}
