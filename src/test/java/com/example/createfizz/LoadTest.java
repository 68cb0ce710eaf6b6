/*
 * Checks what loading the mod once through TestGame leaves behind: the sodastreamer block, item
 * and block entity type, the flowing grape soda fluid, the mod's fluid count, the registered
 * network packet and the config values. The second test writes TOML files into a temporary folder
 * and passes each to reload. reload parses the file with the first registered config spec and
 * posts ModConfigEvent.Loading, which updates the static Config fields that both tests read. Its
 * finally block reloads from a path that was never written, so the last file's values do not stay
 * in those shared fields.
 */
package com.example.createfizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import com.example.createfizz.network.CreateFizzNetwork;
import com.example.createfizz.network.LabelNamePacket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest extends TestGame {
    /**
     * One id serves the block, its item and its block entity type, and all three registry lookups
     * below use it.
     */
    private static final ResourceLocation SODASTREAMER = new ResourceLocation(CreateFizz.MODID, "sodastreamer");

    @Test
    void loadingTheModFillsTheRegistriesRunsSetupAndReadsTheConfig() {
        assertNotNull(TestGame.SERVER);
        assertSame(CreateFizz.SODASTREAMER.get(), ForgeRegistries.BLOCKS.getValue(SODASTREAMER));
        assertSame(CreateFizz.SODASTREAMER_ITEM.get(), ForgeRegistries.ITEMS.getValue(SODASTREAMER));
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(SODASTREAMER);
        assertSame(CreateFizz.SODASTREAMER_BE.get(), type);
        // The type has to accept the block's default state, or no block entity could sit at a
        // placed sodastreamer.
        assertTrue(type.isValid(CreateFizz.SODASTREAMER.get().m_49966_()));
        assertSame(CreateFizz.FLOWING_GRAPE_SODA.get(), ForgeRegistries.FLUIDS.getValue(new ResourceLocation(CreateFizz.MODID, "flowing_grape_soda")));
        // Counts every fluid id in the mod's namespace, flowing forms included, so adding or
        // removing any fluid changes this number.
        assertEquals(22, ForgeRegistries.FLUIDS.getEntries().keySet().stream().filter(id -> id.getNamespace().equals(CreateFizz.MODID)).count());
        assertTrue(CreateFizzNetwork.CHANNEL.isRegistered(LabelNamePacket.class));
        assertTrue(Config.logDirtBlock);
        assertEquals(42, Config.magicNumber);
        assertEquals("The magic number is... ", Config.magicNumberIntroduction);
        assertEquals(Set.of(CreateFizz.ALUMINIUM_INGOT.get()), Config.items);
    }

    @Test
    void itemsNamingNoRegisteredItemFallBackToTheDefault(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("createfizz-common.toml");
        try {
            // Both ids name registered items, so the parsed set holds exactly those two.
            Files.writeString(file, "magicNumber = 7\nitems = [\"createfizz:grapes\", \"createfizz:lime_powder\"]\n");
            reload(file);
            assertEquals(7, Config.magicNumber);
            assertEquals(Set.of(CreateFizz.GRAPES.get(), CreateFizz.LIME_POWDER.get()), Config.items);

            // One id that names no registered item makes the whole list fall back to the single
            // aluminium ingot, rather than keeping the valid grape entry.
            Files.writeString(file, "logDirtBlock = false\nitems = [\"createfizz:grapes\", \"createfizz:no_such_item\"]\n");
            reload(file);
            assertFalse(Config.logDirtBlock);
            assertEquals(Set.of(CreateFizz.ALUMINIUM_INGOT.get()), Config.items);
        } finally {
            reload(dir.resolve("missing.toml"));
        }
    }

    private static void reload(Path file) throws Exception {
        // Takes the first config the mod registered to be the common one. Loading only fills the
        // spec; Config's fields are expected to change on the Loading event posted afterwards.
        ModConfig config = FMLJavaModLoadingContext.get().getConfigs().get(0);
        config.getSpec().load(file);
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Loading(config));
    }
}
