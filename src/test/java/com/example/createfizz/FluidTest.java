/*
 * Tests the eleven soda fluids and filling glass bottles by right-clicking blocks. Tank is a block
 * entity that is its own IFluidHandler, placed at POS so the bottle code finds it through its
 * capability. click puts an item in the main hand, posts a RightClickBlock event on the top face
 * of POS and returns it, so tests read cancellation and result from the event and then inspect the
 * player's items and the tank's amounts. Registration is checked by id for each fluid's source,
 * flowing fluid, block, bucket, bottle and client textures.
 */
package com.example.createfizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;

class FluidTest extends TestGame {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /** A tank block entity of the kind other mods place, giving its handler on every side or on the null side only. */
    private static class Tank extends BlockEntity implements IFluidHandler {
        /**
         * These stacks are live: drain lowers their amounts in place, which is how tests read what
         * was taken.
         */
        final List<FluidStack> tanks = new ArrayList<>();
        /**
         * When true, getCapability gives the handler only for a null side, so a test can show the
         * bottle code asks with null.
         */
        final boolean nullSideOnly;

        Tank(boolean nullSideOnly, FluidStack... contents) {
            // Type and state are passed as null; the tank is found through POS.
            super(null, POS, null);
            this.nullSideOnly = nullSideOnly;
            tanks.addAll(List.of(contents));
        }

        @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // Gives the handler only for FLUID_HANDLER, on any side or, with nullSideOnly, on the
            // null side alone; casting this to T works because the tank implements IFluidHandler.
            return cap == ForgeCapabilities.FLUID_HANDLER && (side == null || !nullSideOnly) ? LazyOptional.of(() -> (T) this) : LazyOptional.empty();
        }

        @Override public int getTanks() { return tanks.size(); }

        @Override public FluidStack getFluidInTank(int tank) { return tanks.get(tank); }

        /**
         * Takes from the first tank whose fluid matches, capped at what it holds, so asking 250 of
         * a 249 tank returns 249; amounts change only when the action executes. Later tanks of the
         * same fluid are not tried, and no match returns EMPTY.
         */
        @Override public FluidStack drain(FluidStack resource, FluidAction action) {
            for (FluidStack tank : tanks) {
                if (tank.getFluid() != resource.getFluid()) continue;
                int taken = Math.min(tank.getAmount(), resource.getAmount());
                if (action.execute()) tank.setAmount(tank.getAmount() - taken);
                return new FluidStack(tank.getFluid(), taken);
            }
            return FluidStack.EMPTY;
        }
    }

    private static PlayerInteractEvent.RightClickBlock click(Player player, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, POS,
            TestGame.hit(POS, Direction.UP));
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Builds an id in the mod's namespace, matching how the fluids, blocks and items are
     * registered.
     */
    private static ResourceLocation id(String path) { return new ResourceLocation(CreateFizz.MODID, path); }

    @Test
    void elevenFluidsAreRegisteredWithTheirBlocksBucketsBottlesAndLooks() {
        for (String name : List.of("carbonated_water", "cherry_soda", "citrus_soda", "cocoa_soda", "grape_soda", "energetic_soda",
                "cherry_soda_syrup", "citrus_soda_syrup", "cocoa_soda_syrup", "grape_soda_syrup", "energetic_soda_syrup")) {
            // For each name the source must be a Source, the flowing fluid sits at flowing_ plus
            // the name, each must report the other through m_6212_, and the block, bucket and
            // bottle are found by the name with fixed suffixes.
            ForgeFlowingFluid source = assertInstanceOf(ForgeFlowingFluid.Source.class, ForgeRegistries.FLUIDS.getValue(id(name)));
            Fluid flowing = ForgeRegistries.FLUIDS.getValue(id("flowing_" + name));
            assertInstanceOf(ForgeFlowingFluid.Flowing.class, flowing);
            assertTrue(source.m_6212_(flowing) && flowing.m_6212_(source));
            assertSame(source, assertInstanceOf(LiquidBlock.class, ForgeRegistries.BLOCKS.getValue(id(name))).getFluid());
            assertSame(source, assertInstanceOf(BucketItem.class, ForgeRegistries.ITEMS.getValue(id(name + "_bucket"))).getFluid());
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(name + "_bottle")));
            List<IClientFluidTypeExtensions> looks = new ArrayList<>();
            // initializeClient passes its client extensions to the consumer; the first one given
            // supplies both texture ids, and the still texture file must exist on the classpath.
            source.getFluidType().initializeClient(looks::add);
            assertEquals(id("block/" + name + "_still"), looks.get(0).getStillTexture());
            assertEquals(id("block/" + name + "_flow"), looks.get(0).getFlowingTexture());
            assertNotNull(getClass().getClassLoader().getResource("assets/createfizz/textures/block/" + name + "_still.png"));
        }
        List<IClientFluidTypeExtensions> cherry = new ArrayList<>();
        CreateFizz.CHERRY_SODA_TYPE.get().initializeClient(cherry::add);
        CreateFizz.CHERRY_SODA_SYRUP_TYPE.get().initializeClient(cherry::add);
        // Cherry soda and its syrup must give the same tint value.
        assertEquals(List.of(0xFFCC2244, 0xFFCC2244), cherry.stream().map(IClientFluidTypeExtensions::getTintColor).toList());
    }

    @Test
    void aGlassBottleFillsFromATank() {
        ServerPlayer player = TestGame.player();
        Tank tank = new Tank(false, new FluidStack(CreateFizz.CHERRY_SODA.get(), 1000));
        player.m_9236_().setBlockEntity(tank);

        // One bottle: the event must be cancelled with SUCCESS, the tank drops by 250 from 1000 to
        // 750, and the hand now holds a cherry soda bottle.
        PlayerInteractEvent.RightClickBlock event = click(player, new ItemStack(Items.f_42590_));
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(750, tank.tanks.get(0).getAmount());
        assertTrue(player.m_21205_().m_150930_(CreateFizz.CHERRY_SODA_BOTTLE.get()));

        // With three bottles one is used: two stay in the hand and the filled bottle goes into the
        // inventory instead.
        click(player, new ItemStack(Items.f_42590_, 3));
        assertEquals(2, player.m_21205_().m_41613_());
        assertTrue(player.m_21205_().m_150930_(Items.f_42590_));
        assertTrue(List.of(player.items).stream().anyMatch(s -> s.m_150930_(CreateFizz.CHERRY_SODA_BOTTLE.get())));
    }

    @Test
    void shortTanksAndUnbottledFluidsArePassedOverAndTheNullSideIsAsked() {
        ServerPlayer player = TestGame.player();
        Fluid unbottled = new Fluid() { };
        // The first tank holds 249, less than the 250 a bottle takes; the second holds a fluid
        // with no bottle; only the third, 500 of grape syrup, can fill, and the handler answers
        // only on the null side.
        Tank tank = new Tank(true, new FluidStack(CreateFizz.CHERRY_SODA.get(), 249), new FluidStack(unbottled, 1000),
            new FluidStack(CreateFizz.GRAPE_SODA_SYRUP.get(), 500));
        player.m_9236_().setBlockEntity(tank);

        click(player, new ItemStack(Items.f_42590_));
        assertTrue(player.m_21205_().m_150930_(CreateFizz.GRAPE_SODA_SYRUP_BOTTLE.get()));
        // The first two tanks stay untouched and the third drops from 500 to 250.
        assertEquals(List.of(249, 1000, 250), tank.tanks.stream().map(FluidStack::getAmount).toList());
    }

    @Test
    void aPlacedFluidLookedThroughFillsTheBottleAndStays() {
        ServerPlayer player = TestGame.player();
        // The click meets the dirt under the fluid, as the game's block targeting passes through liquids.
        player.m_9236_().m_7731_(POS, Blocks.f_50493_.m_49966_(), 3);
        // The fluid block sits on top of the dirt at POS.
        player.m_9236_().m_7731_(POS.above(), CreateFizz.GRAPE_SODA_SYRUP_BLOCK.get().m_49966_(), 3);
        // Standing above at height 66 with xRot 90 makes the player look straight down through the
        // fluid.
        player.setPos(0.5, 66, 0.5);
        player.xRot = 90;
        click(player, new ItemStack(Items.f_42590_));
        assertTrue(player.m_21205_().m_150930_(CreateFizz.GRAPE_SODA_SYRUP_BOTTLE.get()));
        // The fluid block remains after filling.
        assertTrue(player.m_9236_().m_8055_(POS.above()).m_60713_(CreateFizz.GRAPE_SODA_SYRUP_BLOCK.get()));
    }

    @Test
    void otherItemsTheClientAndEmptyBlocksAreLeftToTheGame() {
        ServerPlayer player = TestGame.player();
        // Nothing at POS: the event is not cancelled and the bottle stays in the hand.
        assertFalse(click(player, new ItemStack(Items.f_42590_)).isCanceled());
        assertTrue(player.m_21205_().m_150930_(Items.f_42590_));

        player.m_9236_().m_7731_(POS, CreateFizz.CHERRY_SODA_BLOCK.get().m_49966_(), 3);
        // A fluid block is present, but the held item is lime powder, so the event is left alone.
        assertFalse(click(player, TestGame.stack(CreateFizz.LIME_POWDER, 1)).isCanceled());

        // On a client level, even with a fluid block and a bottle, the event is not cancelled and
        // the bottle is unchanged.
        Level client = new Level(true);
        client.m_7731_(POS, CreateFizz.CHERRY_SODA_BLOCK.get().m_49966_(), 3);
        Player local = new Player(client);
        assertFalse(click(local, new ItemStack(Items.f_42590_)).isCanceled());
        assertTrue(local.m_21205_().m_150930_(Items.f_42590_));
    }
}
