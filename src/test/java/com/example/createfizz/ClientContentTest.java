/*
 * Checks client-facing content: the mod's creative tab and what it adds to game tabs, the renderer
 * and render layers from client setup, Ponder registration being skipped, and the two Sodastreamer
 * Ponder scenes. The scene test places sodastreamer block entities with sceneWith, runs a scene on
 * a SceneBuilder over the same world, and reads each block entity's saved NBT to see what changed.
 * Both scenes run in turn on one world, so fuel left by the first is where the second starts.
 */
package com.example.createfizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Stream;

import com.example.createfizz.block.entity.SodastreamerBlockEntity;
import com.example.createfizz.client.ponder.CreateFizzPonder;
import com.example.createfizz.client.ponder.SodastreamerPonderScenes;
import com.example.createfizz.client.render.SodastreamerRenderer;
import com.simibubi.create.foundation.ponder.SceneBuilder;
import com.simibubi.create.foundation.ponder.SceneBuildingUtil;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

class ClientContentTest extends TestGame {
    @Test
    void theTabListsTheModsItemsAndTheBuildingTabGetsTheExampleBlock() {
        CreativeModeTab tab = CreateFizz.EXAMPLE_TAB.get();
        // The display name resolves to its translation key string, which is compared directly.
        assertEquals("itemGroup.createfizz", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().m_150930_(CreateFizz.CREATIVE_TAB_ICON.get()));
        List<ItemStack> contents = tab.buildContents();
        // 86 stacks in a fixed order: the ingot first, the sodastreamer at 7 followed by the empty
        // can and the label, the capped can at 68 and grapes last at 85. Adding an entry before
        // any of these shifts its index.
        assertEquals(86, contents.size());
        assertTrue(contents.get(0).m_150930_(CreateFizz.ALUMINIUM_INGOT.get()));
        assertTrue(contents.get(7).m_150930_(CreateFizz.SODASTREAMER_ITEM.get()));
        assertTrue(contents.get(8).m_150930_(CreateFizz.EMPTY_SODA_CAN.get()));
        assertTrue(contents.get(9).m_150930_(CreateFizz.SODA_CAN_LABEL.get()));
        assertTrue(contents.get(68).m_150930_(CreateFizz.CAPPED_SODA_CAN.get()));
        assertTrue(contents.get(85).m_150930_(CreateFizz.GRAPES.get()));

        // Game tabs are looked up through the tab registry by key: f_256788_ must hold exactly the
        // example block item and f_256797_ must hold nothing.
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        List<ItemStack> building = tabs.getValue(CreativeModeTabs.f_256788_.location()).buildContents();
        assertEquals(1, building.size());
        assertTrue(building.get(0).m_150930_(CreateFizz.EXAMPLE_BLOCK_ITEM.get()));
        assertEquals(0, tabs.getValue(CreativeModeTabs.f_256797_.location()).buildContents().size());
    }

    @Test
    void clientSetupRegistersTheRendererAndRenderLayers() {
        // PROVIDERS maps the block entity type to its provider; create(null) is enough to check
        // the class of renderer it builds.
        Object renderer = BlockEntityRenderers.PROVIDERS.get(CreateFizz.SODASTREAMER_BE.get()).create(null);
        assertInstanceOf(SodastreamerRenderer.class, renderer);
        List<RegistryObject<?>> fluids = List.of(CreateFizz.CARBONATED_WATER, CreateFizz.CHERRY_SODA, CreateFizz.CITRUS_SODA,
            CreateFizz.COCOA_SODA, CreateFizz.GRAPE_SODA, CreateFizz.ENERGETIC_SODA, CreateFizz.CHERRY_SODA_SYRUP,
            CreateFizz.CITRUS_SODA_SYRUP, CreateFizz.COCOA_SODA_SYRUP, CreateFizz.GRAPE_SODA_SYRUP, CreateFizz.ENERGETIC_SODA_SYRUP);
        // Each of the 11 fluids contributes three objects, the source, the flowing fluid and its
        // block, so 33 means every one of them is mapped to the layer m_110466_ returns.
        long translucent = fluids.stream()
            .flatMap(f -> Stream.of(f.get(), ((ForgeFlowingFluid) f.get()).getFlowing(),
                ((ForgeFlowingFluid) f.get()).getBlock()))
            .filter(o -> ItemBlockRenderTypes.LAYERS.get(o) == RenderType.m_110466_()).count();
        assertEquals(33, translucent);
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(CreateFizz.GRAPE_BUSH.get()));

        // System.err is swapped for a buffer so the skip message from register can be captured;
        // the finally restores it even if register throws, so later output still reaches the real
        // stream.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            CreateFizzPonder.register();
        } finally {
            System.setErr(err);
        }
        // The captured text is also the failure message, so a mismatch shows what was logged.
        assertTrue(log.toString().contains("Skipping Ponder registration"), log.toString());
    }

    /** A scene world holding a sodastreamer where the scene points, as Ponder's schematic would. */
    private static SodastreamerBlockEntity sceneWith(Level world, BlockPos at, int fuel) {
        world.m_7731_(at, CreateFizz.SODASTREAMER.get().m_49966_(), 3);
        // The cast requires that placing the block created a SodastreamerBlockEntity at that
        // position; addFuel then seeds its fuel before a scene runs.
        SodastreamerBlockEntity be = (SodastreamerBlockEntity) world.m_7702_(at);
        be.addFuel(fuel);
        return be;
    }

    @Test
    void thePonderScenesRunToTheEnd() {
        Level world = new Level(false);
        // Two sodastreamers: the one at 2,2,1 with no fuel is the one basics acts on, while the
        // one at 4,1,4 with 20 fuel must stay unchanged.
        SodastreamerBlockEntity basicsTarget = sceneWith(world, new BlockPos(2, 2, 1), 0);
        SodastreamerBlockEntity rich = sceneWith(world, new BlockPos(4, 1, 4), 20);
        SceneBuilder basics = new SceneBuilder(world);
        SodastreamerPonderScenes.basics(basics, new SceneBuildingUtil());
        // Instructions are recorded as strings; the first must be the title and the sharedText
        // entries must appear in exactly this order.
        assertEquals("title sodastreamer_basics Sodastreamer Basics", basics.instructions.get(0));
        assertEquals(List.of("sharedText sodastreamer.basics.text_1", "sharedText sodastreamer.basics.text_2",
            "sharedText sodastreamer.basics.text_3", "sharedText sodastreamer.basics.text_4"),
            basics.instructions.stream().filter(i -> i.startsWith("sharedText")).toList());
        List<String> controls = basics.instructions.stream().filter(i -> i.startsWith("showControls")).toList();
        // The first showControls must name a right-click with one lime_powder and the second the
        // advanced pressure regulator chip; the list is the failure message.
        assertTrue(controls.get(0).contains("rightClick 1 lime_powder") && controls.get(1).contains("advanced_pressure_regulator_chip"), controls.toString());
        CompoundTag tag = basicsTarget.saveWithoutMetadata();
        // After basics the target saves Fuel 1, Processing true and ProcessTime 0.
        assertEquals(List.of(1, true, 0), List.of(tag.m_128451_("Fuel"), tag.m_128471_("Processing"), tag.m_128451_("ProcessTime")));
        assertEquals(20, rich.saveWithoutMetadata().m_128451_("Fuel"), "only the selected position changes");
        // Raises the target's fuel from 1 to 5 before automation; that scene must then leave it at
        // 8, a gain of 3, while the other stays at 20.
        basicsTarget.addFuel(4);

        SceneBuilder automation = new SceneBuilder(world);
        SodastreamerPonderScenes.automation(automation, new SceneBuildingUtil());
        assertEquals("title sodastreamer_automation Sodastreamer Automation", automation.instructions.get(0));
        assertTrue(automation.instructions.contains("sharedText sodastreamer.automation.text_1"));
        assertTrue(automation.instructions.stream().anyMatch(i -> i.startsWith("showControls rightClick 1 cocoa_soda_syrup_bottle")));
        assertEquals(List.of(8, 20), List.of(basicsTarget.saveWithoutMetadata().m_128451_("Fuel"), rich.saveWithoutMetadata().m_128451_("Fuel")));
        // The last recorded instruction must be an idle of 80.
        assertEquals("idle 80", automation.instructions.get(automation.instructions.size() - 1));
    }
}
