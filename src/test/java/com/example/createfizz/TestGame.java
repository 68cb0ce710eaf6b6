/*
 * Keeps one mod load for every test class: the static block runs ModLoader.load for Dist.CLIENT
 * and stores the server in SERVER. Any failure is wrapped in ExceptionInInitializerError, so no
 * subclass can initialise. The helpers make fresh server players, counted stacks and block hits.
 */
package com.example.createfizz;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mod once through the stand-in loader, as a single-player client, before any test class that extends it. */
abstract class TestGame {
    static final MinecraftServer SERVER;

    static {
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        SERVER = ModLoader.getServer();
    }

    protected TestGame() {
    }

    static Minecraft client() { return Minecraft.m_91087_(); }

    /** A new server level holding one survival player at the origin. */
    static ServerPlayer player() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(SERVER, level);
        // The player is added to its level's entities, so level ticks reach it.
        level.m_7967_(player);
        return player;
    }

    static ItemStack stack(RegistryObject<Item> item, int count) { return new ItemStack(item.get(), count); }

    static BlockHitResult hit(BlockPos pos, Direction face) {
        // Aims at the block's centre and marks the hit as not inside the block; face says which
        // side was clicked.
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
    }
}
