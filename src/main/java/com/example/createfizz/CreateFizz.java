/*
 * Registers the mod's blocks, items, block entity, fluid types, fluids and creative tab, and hooks
 * handlers into the mod and game event buses. Eleven fluid kinds (carbonated water, five sodas,
 * five syrups) each get a fluid type, a source and a flowing fluid, a liquid block, a bucket and a
 * bottle. The static block ties each group together with ForgeFlowingFluid properties once all of
 * its registry objects exist. The constructor hands every deferred register to the mod bus, so the
 * suppliers run at registration time, and subscribes this instance for crafting, right-click
 * bottling and a per-tick energetic effect. Client setup adds the sodastreamer renderer, Ponder
 * scenes and render layers.
 */
package com.example.createfizz;

import com.example.createfizz.block.GrapeBushBlock;
import com.example.createfizz.block.SodastreamerBlock;
import com.example.createfizz.block.entity.SodastreamerBlockEntity;
import com.example.createfizz.client.ponder.CreateFizzPonder;
import com.example.createfizz.client.render.SodastreamerRenderer;
import com.example.createfizz.item.CappedSodaCanItem;
import com.example.createfizz.item.EnergyChargedWarAxeItem;
import com.example.createfizz.item.FlavouredSodaCanItem;
import com.example.createfizz.item.SodaCanLabelItem;
import com.example.createfizz.network.CreateFizzNetwork;
import com.mojang.logging.LogUtils;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(CreateFizz.MODID)
public class CreateFizz {

    public static final String MODID = "createfizz";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Persistent-data key for the countdown, in player ticks, to the next heartbeat sound in
     * onPlayerTick. It is stored beside the effect-ticks key that FlavouredSodaCanItem defines,
     * and it outlives the effect itself.
     */
    public static final String ENERGETIC_SOUND_INTERVAL_KEY = "createfizz:energetic_sound_interval";
    /**
     * Amount one bottle takes from a fluid handler. Tanks holding less are skipped outright, so a
     * tank of 1000 gives four bottles and a tank of 200 gives none.
     */
    private static final int BOTTLE_FLUID_AMOUNT = 250;

    /**
     * Only the key of the item tag createfizz:capped_soda_cans is built here. Which items belong
     * to it is decided by tag data, not by this class.
     */
    public static final TagKey<Item> CAPPED_SODA_CANS_TAG =
        TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MODID, "capped_soda_cans"));

    /**
     * Entries are added to these registers while the class initialises, and that finishes before
     * the constructor hands each register to the mod bus. The suppliers themselves only run later,
     * during the matching registry event.
     */
    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<FluidType> FLUID_TYPES =
        DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, MODID);
    public static final DeferredRegister<Fluid> FLUIDS =
        DeferredRegister.create(ForgeRegistries.FLUIDS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Flow settings for each fluid kind, assigned in the static block further down. They are not
     * final because the source and flowing fluid suppliers name them before that block has run.
     * Those suppliers read the field only when Forge calls them at registration, and by then the
     * field is set.
     */
    private static ForgeFlowingFluid.Properties CHERRY_SODA_SYRUP_PROPERTIES;

    private static ForgeFlowingFluid.Properties CITRUS_SODA_SYRUP_PROPERTIES;

    private static ForgeFlowingFluid.Properties COCOA_SODA_SYRUP_PROPERTIES;

    private static ForgeFlowingFluid.Properties CARBONATED_WATER_PROPERTIES;

    private static ForgeFlowingFluid.Properties CHERRY_SODA_PROPERTIES;

    private static ForgeFlowingFluid.Properties CITRUS_SODA_PROPERTIES;

    private static ForgeFlowingFluid.Properties COCOA_SODA_PROPERTIES;

    private static ForgeFlowingFluid.Properties GRAPE_SODA_SYRUP_PROPERTIES;

    private static ForgeFlowingFluid.Properties GRAPE_SODA_PROPERTIES;

    private static ForgeFlowingFluid.Properties ENERGETIC_SODA_SYRUP_PROPERTIES;

    private static ForgeFlowingFluid.Properties ENERGETIC_SODA_PROPERTIES;

    /**
     * Builds the fluid type shared by the five syrups: density 1400 and viscosity 6000, against
     * 1000 and 1200 for the soda and carbonated-water types. The client extension returns the
     * given tint and texture paths made from the prefix, so "cherry" gives
     * createfizz:block/cherry_soda_syrup_still and createfizz:block/cherry_soda_syrup_flow.
     * Textures must exist under exactly those names.
     */
    private static FluidType syrupFluidType(String texturePrefix, int tintColor) {
        return new FluidType(FluidType.Properties.create()
            .density(1400)
            .viscosity(6000)) {
            @Override
            public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                // One extension object is handed to the consumer. Its methods close over tintColor
                // and texturePrefix from the enclosing call, so each fluid type keeps its own
                // values.
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override
                    public int getTintColor() {
                        return tintColor;
                    }

                    @Override
                    public ResourceLocation getStillTexture() {
                        return new ResourceLocation(MODID,
                            "block/" + texturePrefix + "_soda_syrup_still");
                    }

                    @Override
                    public ResourceLocation getFlowingTexture() {
                        return new ResourceLocation(MODID,
                            "block/" + texturePrefix + "_soda_syrup_flow");
                    }
                });
            }
        };
    }

    /**
     * Same shape as syrupFluidType but with water-like density and viscosity. Texture names end in
     * _soda_still and _soda_flow, so "grape" gives block/grape_soda_still and
     * block/grape_soda_flow.
     */
    private static FluidType sodaFluidType(String texturePrefix, int tintColor) {
        return new FluidType(FluidType.Properties.create()
            .density(1000)
            .viscosity(1200)) {
            @Override
            public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override
                    public int getTintColor() {
                        return tintColor;
                    }

                    @Override
                    public ResourceLocation getStillTexture() {
                        return new ResourceLocation(MODID,
                            "block/" + texturePrefix + "_soda_still");
                    }

                    @Override
                    public ResourceLocation getFlowingTexture() {
                        return new ResourceLocation(MODID,
                            "block/" + texturePrefix + "_soda_flow");
                    }
                });
            }
        };
    }

    /**
     * Same density and viscosity as sodaFluidType. Only the texture paths differ: the prefix is
     * the full name, so "carbonated_water" gives block/carbonated_water_still and
     * block/carbonated_water_flow.
     */
    private static FluidType waterLikeFluidType(String texturePrefix, int tintColor) {
        return new FluidType(FluidType.Properties.create()
            .density(1000)
            .viscosity(1200)) {
            @Override
            public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override
                    public int getTintColor() {
                        return tintColor;
                    }

                    @Override
                    public ResourceLocation getStillTexture() {
                        return new ResourceLocation(MODID,
                            "block/" + texturePrefix + "_still");
                    }

                    @Override
                    public ResourceLocation getFlowingTexture() {
                        return new ResourceLocation(MODID,
                            "block/" + texturePrefix + "_flow");
                    }
                });
            }
        };
    }

    /**
     * This block's item is not listed in the mod's own tab. Instead, addCreative puts it into the
     * vanilla tab keyed CreativeModeTabs.f_256788_.
     */
    public static final RegistryObject<Block> EXAMPLE_BLOCK = BLOCKS.register("example_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)));
    /**
     * EXAMPLE_BLOCK.get() is safe inside the supplier because Forge fires block registration
     * before item registration. Calling it while the class initialises would fail, since the block
     * would not be registered yet.
     */
    public static final RegistryObject<Item> EXAMPLE_BLOCK_ITEM = ITEMS.register("example_block", () -> new BlockItem(EXAMPLE_BLOCK.get(), new Item.Properties()));

    /**
     * Block side of the sodastreamer machine. Its item, its block entity type and its client
     * renderer are registered separately below and in ClientModEvents.
     */
    public static final RegistryObject<Block> SODASTREAMER =
        BLOCKS.register("sodastreamer", () -> new SodastreamerBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60978_(2.0f)
                .m_60955_()
        ));

    public static final RegistryObject<Item> SODASTREAMER_ITEM =
        ITEMS.register("sodastreamer", () -> new BlockItem(SODASTREAMER.get(), new Item.Properties()));

    /**
     * The block entity type is bound to the sodastreamer block alone. The block is fetched inside
     * the supplier for the same ordering reason as the block items.
     */
    public static final RegistryObject<BlockEntityType<SodastreamerBlockEntity>> SODASTREAMER_BE =
        BLOCK_ENTITIES.register("sodastreamer", () ->
            BlockEntityType.Builder.m_155273_(SodastreamerBlockEntity::new, SODASTREAMER.get()).m_58966_(null));

    /**
     * The only block here that gets a non-fluid render layer in client setup.
     */
    public static final RegistryObject<Block> GRAPE_BUSH =
        BLOCKS.register("grape_bush", () -> new GrapeBushBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60977_()
                .m_60910_()
                .m_60918_(SoundType.f_56757_)
                .m_60978_(0.2f)
        ));

    /**
     * Food values for the grapes item only. It is kept apart from SODA_CAN_FOOD, so the two can
     * change independently.
     */
    public static final FoodProperties GRAPES_FOOD = new FoodProperties.Builder()
        .m_38760_(1)
        .m_38758_(0.1f)
        .m_38767_();

    /**
     * As an ItemNameBlockItem tied to GRAPE_BUSH, the grapes item stands for the bush block while
     * keeping its own item name. It also carries GRAPES_FOOD.
     */
    public static final RegistryObject<Item> GRAPES =
        ITEMS.register("grapes", () -> new ItemNameBlockItem(GRAPE_BUSH.get(),
            new Item.Properties().m_41489_(GRAPES_FOOD)));

    public static final RegistryObject<Item> EXAMPLE_ITEM = ITEMS.register("example_item", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
            .m_38765_().m_38760_(1).m_38758_(2f).m_38767_())));

    /**
     * First of seventeen empty cans: one plain can, then one per dye colour in alphabetical order.
     * Each is a plain Item, so the colour exists only in the registry name and its resources.
     */
    public static final RegistryObject<Item> EMPTY_SODA_CAN = ITEMS.register("empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BLACK_EMPTY_SODA_CAN = ITEMS.register("black_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BLUE_EMPTY_SODA_CAN = ITEMS.register("blue_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BROWN_EMPTY_SODA_CAN = ITEMS.register("brown_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CYAN_EMPTY_SODA_CAN = ITEMS.register("cyan_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> GREEN_EMPTY_SODA_CAN = ITEMS.register("green_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> GREY_EMPTY_SODA_CAN = ITEMS.register("grey_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LIGHT_BLUE_EMPTY_SODA_CAN = ITEMS.register("light_blue_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LIGHT_GREY_EMPTY_SODA_CAN = ITEMS.register("light_grey_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LIME_EMPTY_SODA_CAN = ITEMS.register("lime_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> MAGENTA_EMPTY_SODA_CAN = ITEMS.register("magenta_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ORANGE_EMPTY_SODA_CAN = ITEMS.register("orange_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> PINK_EMPTY_SODA_CAN = ITEMS.register("pink_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> PURPLE_EMPTY_SODA_CAN = ITEMS.register("purple_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RED_EMPTY_SODA_CAN = ITEMS.register("red_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> WHITE_EMPTY_SODA_CAN = ITEMS.register("white_empty_soda_can",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> YELLOW_EMPTY_SODA_CAN = ITEMS.register("yellow_empty_soda_can",
        () -> new Item(new Item.Properties()));

    /**
     * Shared by all seventeen filled cans. Changing it changes every colour at once.
     */
    public static final FoodProperties SODA_CAN_FOOD = new FoodProperties.Builder()
        .m_38760_(4)
        .m_38758_(0.3f)
        .m_38767_();

    /**
     * Filled cans are FlavouredSodaCanItem. onItemCrafted copies whatever value a filled can holds
     * under FlavouredSodaCanItem.FLAVOUR_NBT_KEY onto a capped can crafted from it.
     */
    public static final RegistryObject<Item> FILLED_SODA_CAN = ITEMS.register("filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> BLACK_FILLED_SODA_CAN = ITEMS.register("black_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> BLUE_FILLED_SODA_CAN = ITEMS.register("blue_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> BROWN_FILLED_SODA_CAN = ITEMS.register("brown_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> CYAN_FILLED_SODA_CAN = ITEMS.register("cyan_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> GREEN_FILLED_SODA_CAN = ITEMS.register("green_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> GREY_FILLED_SODA_CAN = ITEMS.register("grey_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> LIGHT_BLUE_FILLED_SODA_CAN = ITEMS.register("light_blue_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> LIGHT_GREY_FILLED_SODA_CAN = ITEMS.register("light_grey_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> LIME_FILLED_SODA_CAN = ITEMS.register("lime_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> MAGENTA_FILLED_SODA_CAN = ITEMS.register("magenta_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> ORANGE_FILLED_SODA_CAN = ITEMS.register("orange_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> PINK_FILLED_SODA_CAN = ITEMS.register("pink_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> PURPLE_FILLED_SODA_CAN = ITEMS.register("purple_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> RED_FILLED_SODA_CAN = ITEMS.register("red_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> WHITE_FILLED_SODA_CAN = ITEMS.register("white_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    public static final RegistryObject<Item> YELLOW_FILLED_SODA_CAN = ITEMS.register("yellow_filled_soda_can",
        () -> new FlavouredSodaCanItem(new Item.Properties().m_41489_(SODA_CAN_FOOD)));

    /**
     * Plain item with no behaviour of its own.
     */
    public static final RegistryObject<Item> SODA_CAN_LID = ITEMS.register("soda_can_lid",
        () -> new Item(new Item.Properties()));

    /**
     * Label behaviour lives in SodaCanLabelItem. The label shows up in the tab right after the
     * plain empty can.
     */
    public static final RegistryObject<Item> SODA_CAN_LABEL = ITEMS.register("soda_can_label",
        () -> new SodaCanLabelItem(new Item.Properties()));

    /**
     * Each capped can is given the RegistryObject of the filled can of the same colour, not the
     * item, so no get() runs here. The pairing is by colour: RED_CAPPED_SODA_CAN takes
     * RED_FILLED_SODA_CAN, and the plain capped can takes the plain filled can. A mismatch here
     * would silently link the wrong colours.
     */
    public static final RegistryObject<Item> CAPPED_SODA_CAN = ITEMS.register("capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), FILLED_SODA_CAN));

    public static final RegistryObject<Item> BLACK_CAPPED_SODA_CAN = ITEMS.register("black_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), BLACK_FILLED_SODA_CAN));

    public static final RegistryObject<Item> BLUE_CAPPED_SODA_CAN = ITEMS.register("blue_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), BLUE_FILLED_SODA_CAN));

    public static final RegistryObject<Item> BROWN_CAPPED_SODA_CAN = ITEMS.register("brown_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), BROWN_FILLED_SODA_CAN));

    public static final RegistryObject<Item> CYAN_CAPPED_SODA_CAN = ITEMS.register("cyan_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), CYAN_FILLED_SODA_CAN));

    public static final RegistryObject<Item> GREEN_CAPPED_SODA_CAN = ITEMS.register("green_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), GREEN_FILLED_SODA_CAN));

    public static final RegistryObject<Item> GREY_CAPPED_SODA_CAN = ITEMS.register("grey_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), GREY_FILLED_SODA_CAN));

    public static final RegistryObject<Item> LIGHT_BLUE_CAPPED_SODA_CAN = ITEMS.register("light_blue_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), LIGHT_BLUE_FILLED_SODA_CAN));

    public static final RegistryObject<Item> LIGHT_GREY_CAPPED_SODA_CAN = ITEMS.register("light_grey_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), LIGHT_GREY_FILLED_SODA_CAN));

    public static final RegistryObject<Item> LIME_CAPPED_SODA_CAN = ITEMS.register("lime_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), LIME_FILLED_SODA_CAN));

    public static final RegistryObject<Item> MAGENTA_CAPPED_SODA_CAN = ITEMS.register("magenta_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), MAGENTA_FILLED_SODA_CAN));

    public static final RegistryObject<Item> ORANGE_CAPPED_SODA_CAN = ITEMS.register("orange_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), ORANGE_FILLED_SODA_CAN));

    public static final RegistryObject<Item> PINK_CAPPED_SODA_CAN = ITEMS.register("pink_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), PINK_FILLED_SODA_CAN));

    public static final RegistryObject<Item> PURPLE_CAPPED_SODA_CAN = ITEMS.register("purple_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), PURPLE_FILLED_SODA_CAN));

    public static final RegistryObject<Item> RED_CAPPED_SODA_CAN = ITEMS.register("red_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), RED_FILLED_SODA_CAN));

    public static final RegistryObject<Item> WHITE_CAPPED_SODA_CAN = ITEMS.register("white_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), WHITE_FILLED_SODA_CAN));

    public static final RegistryObject<Item> YELLOW_CAPPED_SODA_CAN = ITEMS.register("yellow_capped_soda_can",
        () -> new CappedSodaCanItem(new Item.Properties(), YELLOW_FILLED_SODA_CAN));

    /**
     * Aluminium ingot, nugget, block, sheet and the charged ingot are plain items or blocks. They
     * are listed at the head of the tab.
     */
    public static final RegistryObject<Item> ALUMINIUM_INGOT = ITEMS.register("aluminium_ingot",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ALUMINIUM_NUGGET = ITEMS.register("aluminium_nugget",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Block> BLOCK_OF_ALUMINIUM = BLOCKS.register("block_of_aluminium",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283906_)
            .m_60913_(5.0f, 6.0f)
            .m_60918_(SoundType.f_56743_)
            .m_60999_()));

    public static final RegistryObject<Item> BLOCK_OF_ALUMINIUM_ITEM = ITEMS.register("block_of_aluminium",
        () -> new BlockItem(BLOCK_OF_ALUMINIUM.get(), new Item.Properties()));

    public static final RegistryObject<Item> ENERGY_CHARGED_ALUMINIUM_INGOT = ITEMS.register("energy_charged_aluminium_ingot",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ENERGY_CHARGED_WAR_AXE = ITEMS.register("energy_charged_war_axe",
        () -> new EnergyChargedWarAxeItem(new Item.Properties()));

    public static final RegistryObject<Item> ALUMINIUM_SHEET = ITEMS.register("aluminium_sheet",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> LIME_POWDER = ITEMS.register("lime_powder",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> UNFINISHED_ADVANCED_PRESSURE_REGULATOR_CHIP = ITEMS.register("unfinished_advanced_pressure_regulator_chip",
        () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ADVANCED_PRESSURE_REGULATOR_CHIP = ITEMS.register("advanced_pressure_regulator_chip",
        () -> new Item(new Item.Properties()));

    /**
     * Used only as the tab icon; it is not among the tab's listed contents.
     */
    public static final RegistryObject<Item> CREATIVE_TAB_ICON = ITEMS.register("creative_tab_icon",
        () -> new Item(new Item.Properties()));

    /**
     * Every fluid kind repeats this six-entry group: type, source, flowing fluid, liquid block,
     * bucket and bottle, all named from one base name. The group is linked only by its Properties
     * in the static block. A new kind is only bottled, linked and layered if it is also added
     * there, to both bottle lookups and to the render-layer list.
     */
    public static final RegistryObject<FluidType> CHERRY_SODA_SYRUP_TYPE = FLUID_TYPES.register("cherry_soda_syrup",
            () -> syrupFluidType("cherry", 0xFFCC2244));

    /**
     * Source and flowing fluid share one Properties object. This supplier reads
     * CHERRY_SODA_SYRUP_PROPERTIES when Forge calls it, so that field being null while this line
     * initialises does no harm.
     */
    public static final RegistryObject<FlowingFluid> CHERRY_SODA_SYRUP = FLUIDS.register("cherry_soda_syrup",
            () -> new ForgeFlowingFluid.Source(CHERRY_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_CHERRY_SODA_SYRUP = FLUIDS.register("flowing_cherry_soda_syrup",
            () -> new ForgeFlowingFluid.Flowing(CHERRY_SODA_SYRUP_PROPERTIES));

    /**
     * The liquid block receives the source fluid's RegistryObject as a supplier. It copies its
     * block properties from Blocks.f_49990_.
     */
    public static final RegistryObject<LiquidBlock> CHERRY_SODA_SYRUP_BLOCK = BLOCKS.register("cherry_soda_syrup",
            () -> new LiquidBlock(CHERRY_SODA_SYRUP, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    /**
     * BucketItem also takes the fluid as a supplier, so the fluid is looked up when it is needed
     * rather than here.
     */
    public static final RegistryObject<Item> CHERRY_SODA_SYRUP_BUCKET = ITEMS.register("cherry_soda_syrup_bucket",
            () -> new BucketItem(CHERRY_SODA_SYRUP, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    /**
     * Bottles are plain items with no fluid logic of their own. They are produced only by
     * onRightClickBlock, through getBottleForFluid or the liquid-block match.
     */
    public static final RegistryObject<Item> CHERRY_SODA_SYRUP_BOTTLE = ITEMS.register("cherry_soda_syrup_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> CITRUS_SODA_SYRUP_TYPE = FLUID_TYPES.register("citrus_soda_syrup",
            () -> syrupFluidType("citrus", 0xFFF0D84A));

    public static final RegistryObject<FlowingFluid> CITRUS_SODA_SYRUP = FLUIDS.register("citrus_soda_syrup",
            () -> new ForgeFlowingFluid.Source(CITRUS_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_CITRUS_SODA_SYRUP = FLUIDS.register("flowing_citrus_soda_syrup",
            () -> new ForgeFlowingFluid.Flowing(CITRUS_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<LiquidBlock> CITRUS_SODA_SYRUP_BLOCK = BLOCKS.register("citrus_soda_syrup",
            () -> new LiquidBlock(CITRUS_SODA_SYRUP, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> CITRUS_SODA_SYRUP_BUCKET = ITEMS.register("citrus_soda_syrup_bucket",
            () -> new BucketItem(CITRUS_SODA_SYRUP, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> CITRUS_SODA_SYRUP_BOTTLE = ITEMS.register("citrus_soda_syrup_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> COCOA_SODA_SYRUP_TYPE = FLUID_TYPES.register("cocoa_soda_syrup",
            () -> syrupFluidType("cocoa", 0xFF5A3B2E));

    public static final RegistryObject<FlowingFluid> COCOA_SODA_SYRUP = FLUIDS.register("cocoa_soda_syrup",
            () -> new ForgeFlowingFluid.Source(COCOA_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_COCOA_SODA_SYRUP = FLUIDS.register("flowing_cocoa_soda_syrup",
            () -> new ForgeFlowingFluid.Flowing(COCOA_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<LiquidBlock> COCOA_SODA_SYRUP_BLOCK = BLOCKS.register("cocoa_soda_syrup",
            () -> new LiquidBlock(COCOA_SODA_SYRUP, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> COCOA_SODA_SYRUP_BUCKET = ITEMS.register("cocoa_soda_syrup_bucket",
            () -> new BucketItem(COCOA_SODA_SYRUP, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> COCOA_SODA_SYRUP_BOTTLE = ITEMS.register("cocoa_soda_syrup_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> GRAPE_SODA_SYRUP_TYPE = FLUID_TYPES.register("grape_soda_syrup",
            () -> syrupFluidType("grape", 0xFF6C3BB5));

    public static final RegistryObject<FlowingFluid> GRAPE_SODA_SYRUP = FLUIDS.register("grape_soda_syrup",
            () -> new ForgeFlowingFluid.Source(GRAPE_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_GRAPE_SODA_SYRUP = FLUIDS.register("flowing_grape_soda_syrup",
            () -> new ForgeFlowingFluid.Flowing(GRAPE_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<LiquidBlock> GRAPE_SODA_SYRUP_BLOCK = BLOCKS.register("grape_soda_syrup",
            () -> new LiquidBlock(GRAPE_SODA_SYRUP, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> GRAPE_SODA_SYRUP_BUCKET = ITEMS.register("grape_soda_syrup_bucket",
            () -> new BucketItem(GRAPE_SODA_SYRUP, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> GRAPE_SODA_SYRUP_BOTTLE = ITEMS.register("grape_soda_syrup_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> ENERGETIC_SODA_SYRUP_TYPE = FLUID_TYPES.register("energetic_soda_syrup",
            () -> syrupFluidType("energetic", 0xFFB7FF2E));

    public static final RegistryObject<FlowingFluid> ENERGETIC_SODA_SYRUP = FLUIDS.register("energetic_soda_syrup",
            () -> new ForgeFlowingFluid.Source(ENERGETIC_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_ENERGETIC_SODA_SYRUP = FLUIDS.register("flowing_energetic_soda_syrup",
            () -> new ForgeFlowingFluid.Flowing(ENERGETIC_SODA_SYRUP_PROPERTIES));

    public static final RegistryObject<LiquidBlock> ENERGETIC_SODA_SYRUP_BLOCK = BLOCKS.register("energetic_soda_syrup",
            () -> new LiquidBlock(ENERGETIC_SODA_SYRUP, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> ENERGETIC_SODA_SYRUP_BUCKET = ITEMS.register("energetic_soda_syrup_bucket",
            () -> new BucketItem(ENERGETIC_SODA_SYRUP, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> ENERGETIC_SODA_SYRUP_BOTTLE = ITEMS.register("energetic_soda_syrup_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * Carbonated water is the one kind with no syrup partner. It uses the water-like type with the
     * texture prefix carbonated_water.
     */
    public static final RegistryObject<FluidType> CARBONATED_WATER_TYPE = FLUID_TYPES.register("carbonated_water",
            () -> waterLikeFluidType("carbonated_water", 0xFF7EC8FF));

    public static final RegistryObject<FlowingFluid> CARBONATED_WATER = FLUIDS.register("carbonated_water",
            () -> new ForgeFlowingFluid.Source(CARBONATED_WATER_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_CARBONATED_WATER = FLUIDS.register("flowing_carbonated_water",
            () -> new ForgeFlowingFluid.Flowing(CARBONATED_WATER_PROPERTIES));

    public static final RegistryObject<LiquidBlock> CARBONATED_WATER_BLOCK = BLOCKS.register("carbonated_water",
            () -> new LiquidBlock(CARBONATED_WATER, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> CARBONATED_WATER_BUCKET = ITEMS.register("carbonated_water_bucket",
            () -> new BucketItem(CARBONATED_WATER, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> CARBONATED_WATER_BOTTLE = ITEMS.register("carbonated_water_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * Each soda reuses the tint of its syrup: cherry soda and cherry soda syrup both pass
     * 0xFFCC2244. A syrup and its soda differ only in texture names and physics.
     */
    public static final RegistryObject<FluidType> CHERRY_SODA_TYPE = FLUID_TYPES.register("cherry_soda",
            () -> sodaFluidType("cherry", 0xFFCC2244));

    public static final RegistryObject<FlowingFluid> CHERRY_SODA = FLUIDS.register("cherry_soda",
            () -> new ForgeFlowingFluid.Source(CHERRY_SODA_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_CHERRY_SODA = FLUIDS.register("flowing_cherry_soda",
            () -> new ForgeFlowingFluid.Flowing(CHERRY_SODA_PROPERTIES));

    public static final RegistryObject<LiquidBlock> CHERRY_SODA_BLOCK = BLOCKS.register("cherry_soda",
            () -> new LiquidBlock(CHERRY_SODA, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> CHERRY_SODA_BUCKET = ITEMS.register("cherry_soda_bucket",
            () -> new BucketItem(CHERRY_SODA, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> CHERRY_SODA_BOTTLE = ITEMS.register("cherry_soda_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> CITRUS_SODA_TYPE = FLUID_TYPES.register("citrus_soda",
            () -> sodaFluidType("citrus", 0xFFF0D84A));

    public static final RegistryObject<FlowingFluid> CITRUS_SODA = FLUIDS.register("citrus_soda",
            () -> new ForgeFlowingFluid.Source(CITRUS_SODA_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_CITRUS_SODA = FLUIDS.register("flowing_citrus_soda",
            () -> new ForgeFlowingFluid.Flowing(CITRUS_SODA_PROPERTIES));

    public static final RegistryObject<LiquidBlock> CITRUS_SODA_BLOCK = BLOCKS.register("citrus_soda",
            () -> new LiquidBlock(CITRUS_SODA, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> CITRUS_SODA_BUCKET = ITEMS.register("citrus_soda_bucket",
            () -> new BucketItem(CITRUS_SODA, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> CITRUS_SODA_BOTTLE = ITEMS.register("citrus_soda_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> COCOA_SODA_TYPE = FLUID_TYPES.register("cocoa_soda",
            () -> sodaFluidType("cocoa", 0xFF5A3B2E));

    public static final RegistryObject<FlowingFluid> COCOA_SODA = FLUIDS.register("cocoa_soda",
            () -> new ForgeFlowingFluid.Source(COCOA_SODA_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_COCOA_SODA = FLUIDS.register("flowing_cocoa_soda",
            () -> new ForgeFlowingFluid.Flowing(COCOA_SODA_PROPERTIES));

    public static final RegistryObject<LiquidBlock> COCOA_SODA_BLOCK = BLOCKS.register("cocoa_soda",
            () -> new LiquidBlock(COCOA_SODA, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> COCOA_SODA_BUCKET = ITEMS.register("cocoa_soda_bucket",
            () -> new BucketItem(COCOA_SODA, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> COCOA_SODA_BOTTLE = ITEMS.register("cocoa_soda_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> GRAPE_SODA_TYPE = FLUID_TYPES.register("grape_soda",
            () -> sodaFluidType("grape", 0xFF6C3BB5));

    public static final RegistryObject<FlowingFluid> GRAPE_SODA = FLUIDS.register("grape_soda",
            () -> new ForgeFlowingFluid.Source(GRAPE_SODA_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_GRAPE_SODA = FLUIDS.register("flowing_grape_soda",
            () -> new ForgeFlowingFluid.Flowing(GRAPE_SODA_PROPERTIES));

    public static final RegistryObject<LiquidBlock> GRAPE_SODA_BLOCK = BLOCKS.register("grape_soda",
            () -> new LiquidBlock(GRAPE_SODA, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> GRAPE_SODA_BUCKET = ITEMS.register("grape_soda_bucket",
            () -> new BucketItem(GRAPE_SODA, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> GRAPE_SODA_BOTTLE = ITEMS.register("grape_soda_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<FluidType> ENERGETIC_SODA_TYPE = FLUID_TYPES.register("energetic_soda",
            () -> sodaFluidType("energetic", 0xFFB7FF2E));

    public static final RegistryObject<FlowingFluid> ENERGETIC_SODA = FLUIDS.register("energetic_soda",
            () -> new ForgeFlowingFluid.Source(ENERGETIC_SODA_PROPERTIES));

    public static final RegistryObject<FlowingFluid> FLOWING_ENERGETIC_SODA = FLUIDS.register("flowing_energetic_soda",
            () -> new ForgeFlowingFluid.Flowing(ENERGETIC_SODA_PROPERTIES));

    public static final RegistryObject<LiquidBlock> ENERGETIC_SODA_BLOCK = BLOCKS.register("energetic_soda",
            () -> new LiquidBlock(ENERGETIC_SODA, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_()));

    public static final RegistryObject<Item> ENERGETIC_SODA_BUCKET = ITEMS.register("energetic_soda_bucket",
            () -> new BucketItem(ENERGETIC_SODA, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> ENERGETIC_SODA_BOTTLE = ITEMS.register("energetic_soda_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    // Fluid properties need the registry objects above, so they are built once those exist
    static {
        // Syrups drop 3 levels per block instead of 1 and look for slopes only 2 blocks away
        // instead of 4. They also update every 30 ticks instead of 5, so a placed syrup runs out
        // after fewer blocks and spreads six times more slowly than soda or carbonated water.
        CHERRY_SODA_SYRUP_PROPERTIES = new ForgeFlowingFluid.Properties(CHERRY_SODA_SYRUP_TYPE, CHERRY_SODA_SYRUP,
                FLOWING_CHERRY_SODA_SYRUP).bucket(CHERRY_SODA_SYRUP_BUCKET).block(CHERRY_SODA_SYRUP_BLOCK)
                .levelDecreasePerBlock(3).slopeFindDistance(2).tickRate(30);
        CITRUS_SODA_SYRUP_PROPERTIES = new ForgeFlowingFluid.Properties(CITRUS_SODA_SYRUP_TYPE, CITRUS_SODA_SYRUP,
                FLOWING_CITRUS_SODA_SYRUP).bucket(CITRUS_SODA_SYRUP_BUCKET).block(CITRUS_SODA_SYRUP_BLOCK)
                .levelDecreasePerBlock(3).slopeFindDistance(2).tickRate(30);
        COCOA_SODA_SYRUP_PROPERTIES = new ForgeFlowingFluid.Properties(COCOA_SODA_SYRUP_TYPE, COCOA_SODA_SYRUP,
                FLOWING_COCOA_SODA_SYRUP).bucket(COCOA_SODA_SYRUP_BUCKET).block(COCOA_SODA_SYRUP_BLOCK)
                .levelDecreasePerBlock(3).slopeFindDistance(2).tickRate(30);
        GRAPE_SODA_SYRUP_PROPERTIES = new ForgeFlowingFluid.Properties(GRAPE_SODA_SYRUP_TYPE, GRAPE_SODA_SYRUP,
                FLOWING_GRAPE_SODA_SYRUP).bucket(GRAPE_SODA_SYRUP_BUCKET).block(GRAPE_SODA_SYRUP_BLOCK)
                .levelDecreasePerBlock(3).slopeFindDistance(2).tickRate(30);
        ENERGETIC_SODA_SYRUP_PROPERTIES = new ForgeFlowingFluid.Properties(ENERGETIC_SODA_SYRUP_TYPE,
                ENERGETIC_SODA_SYRUP, FLOWING_ENERGETIC_SODA_SYRUP).bucket(ENERGETIC_SODA_SYRUP_BUCKET)
                .block(ENERGETIC_SODA_SYRUP_BLOCK).levelDecreasePerBlock(3).slopeFindDistance(2).tickRate(30);
        // Carbonated water and the five sodas all share the faster settings: 1 level per block,
        // slope search distance 4, tick rate 5.
        CARBONATED_WATER_PROPERTIES = new ForgeFlowingFluid.Properties(CARBONATED_WATER_TYPE, CARBONATED_WATER,
                FLOWING_CARBONATED_WATER).bucket(CARBONATED_WATER_BUCKET).block(CARBONATED_WATER_BLOCK)
                .levelDecreasePerBlock(1).slopeFindDistance(4).tickRate(5);
        CHERRY_SODA_PROPERTIES = new ForgeFlowingFluid.Properties(CHERRY_SODA_TYPE, CHERRY_SODA, FLOWING_CHERRY_SODA)
                .bucket(CHERRY_SODA_BUCKET).block(CHERRY_SODA_BLOCK).levelDecreasePerBlock(1).slopeFindDistance(4)
                .tickRate(5);
        CITRUS_SODA_PROPERTIES = new ForgeFlowingFluid.Properties(CITRUS_SODA_TYPE, CITRUS_SODA, FLOWING_CITRUS_SODA)
                .bucket(CITRUS_SODA_BUCKET).block(CITRUS_SODA_BLOCK).levelDecreasePerBlock(1).slopeFindDistance(4)
                .tickRate(5);
        COCOA_SODA_PROPERTIES = new ForgeFlowingFluid.Properties(COCOA_SODA_TYPE, COCOA_SODA, FLOWING_COCOA_SODA)
                .bucket(COCOA_SODA_BUCKET).block(COCOA_SODA_BLOCK).levelDecreasePerBlock(1).slopeFindDistance(4)
                .tickRate(5);
        GRAPE_SODA_PROPERTIES = new ForgeFlowingFluid.Properties(GRAPE_SODA_TYPE, GRAPE_SODA, FLOWING_GRAPE_SODA)
                .bucket(GRAPE_SODA_BUCKET).block(GRAPE_SODA_BLOCK).levelDecreasePerBlock(1).slopeFindDistance(4)
                .tickRate(5);
        ENERGETIC_SODA_PROPERTIES = new ForgeFlowingFluid.Properties(ENERGETIC_SODA_TYPE, ENERGETIC_SODA,
                FLOWING_ENERGETIC_SODA).bucket(ENERGETIC_SODA_BUCKET).block(ENERGETIC_SODA_BLOCK)
                .levelDecreasePerBlock(1).slopeFindDistance(4).tickRate(5);
    }

    /**
     * Icon and contents are both lambdas, so item lookups happen when the tab is built, after
     * registration. The title is the translation key itemGroup.createfizz, and the tab is placed
     * after CreativeModeTabs.f_256797_.
     */
    public static final RegistryObject<CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257941_(Component.m_237115_("itemGroup." + MODID))
            .m_257737_(() -> CREATIVE_TAB_ICON.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // Display order follows this list. Materials, machine, label and war axe come
                // first, then each fluid's bucket and bottle. Next come the empty, filled and
                // capped cans, each group led by the plain can and followed by sixteen colours in
                // a fixed colour order, not declaration order. Grapes come last. An item shows in
                // this tab only if it is listed here.
                output.m_246326_(ALUMINIUM_INGOT.get());
                output.m_246326_(ALUMINIUM_NUGGET.get());
                output.m_246326_(BLOCK_OF_ALUMINIUM_ITEM.get());
                output.m_246326_(ALUMINIUM_SHEET.get());
                output.m_246326_(LIME_POWDER.get());
                output.m_246326_(UNFINISHED_ADVANCED_PRESSURE_REGULATOR_CHIP.get());
                output.m_246326_(ADVANCED_PRESSURE_REGULATOR_CHIP.get());
                output.m_246326_(SODASTREAMER_ITEM.get());
                output.m_246326_(EMPTY_SODA_CAN.get());
                output.m_246326_(SODA_CAN_LABEL.get());
                output.m_246326_(ENERGY_CHARGED_ALUMINIUM_INGOT.get());
                output.m_246326_(ENERGY_CHARGED_WAR_AXE.get());
                output.m_246326_(CARBONATED_WATER_BUCKET.get());
                output.m_246326_(CARBONATED_WATER_BOTTLE.get());
                output.m_246326_(CHERRY_SODA_SYRUP_BUCKET.get());
                output.m_246326_(CHERRY_SODA_SYRUP_BOTTLE.get());
                output.m_246326_(CITRUS_SODA_SYRUP_BUCKET.get());
                output.m_246326_(CITRUS_SODA_SYRUP_BOTTLE.get());
                output.m_246326_(COCOA_SODA_SYRUP_BUCKET.get());
                output.m_246326_(COCOA_SODA_SYRUP_BOTTLE.get());
                output.m_246326_(GRAPE_SODA_SYRUP_BUCKET.get());
                output.m_246326_(GRAPE_SODA_SYRUP_BOTTLE.get());
                output.m_246326_(ENERGETIC_SODA_SYRUP_BUCKET.get());
                output.m_246326_(ENERGETIC_SODA_SYRUP_BOTTLE.get());
                output.m_246326_(CHERRY_SODA_BUCKET.get());
                output.m_246326_(CHERRY_SODA_BOTTLE.get());
                output.m_246326_(CITRUS_SODA_BUCKET.get());
                output.m_246326_(CITRUS_SODA_BOTTLE.get());
                output.m_246326_(COCOA_SODA_BUCKET.get());
                output.m_246326_(COCOA_SODA_BOTTLE.get());
                output.m_246326_(GRAPE_SODA_BUCKET.get());
                output.m_246326_(GRAPE_SODA_BOTTLE.get());
                output.m_246326_(ENERGETIC_SODA_BUCKET.get());
                output.m_246326_(ENERGETIC_SODA_BOTTLE.get());
                output.m_246326_(WHITE_EMPTY_SODA_CAN.get());
                output.m_246326_(LIGHT_GREY_EMPTY_SODA_CAN.get());
                output.m_246326_(GREY_EMPTY_SODA_CAN.get());
                output.m_246326_(BLACK_EMPTY_SODA_CAN.get());
                output.m_246326_(BROWN_EMPTY_SODA_CAN.get());
                output.m_246326_(RED_EMPTY_SODA_CAN.get());
                output.m_246326_(ORANGE_EMPTY_SODA_CAN.get());
                output.m_246326_(YELLOW_EMPTY_SODA_CAN.get());
                output.m_246326_(LIME_EMPTY_SODA_CAN.get());
                output.m_246326_(GREEN_EMPTY_SODA_CAN.get());
                output.m_246326_(CYAN_EMPTY_SODA_CAN.get());
                output.m_246326_(LIGHT_BLUE_EMPTY_SODA_CAN.get());
                output.m_246326_(BLUE_EMPTY_SODA_CAN.get());
                output.m_246326_(PURPLE_EMPTY_SODA_CAN.get());
                output.m_246326_(MAGENTA_EMPTY_SODA_CAN.get());
                output.m_246326_(PINK_EMPTY_SODA_CAN.get());
                output.m_246326_(FILLED_SODA_CAN.get());
                output.m_246326_(WHITE_FILLED_SODA_CAN.get());
                output.m_246326_(LIGHT_GREY_FILLED_SODA_CAN.get());
                output.m_246326_(GREY_FILLED_SODA_CAN.get());
                output.m_246326_(BLACK_FILLED_SODA_CAN.get());
                output.m_246326_(BROWN_FILLED_SODA_CAN.get());
                output.m_246326_(RED_FILLED_SODA_CAN.get());
                output.m_246326_(ORANGE_FILLED_SODA_CAN.get());
                output.m_246326_(YELLOW_FILLED_SODA_CAN.get());
                output.m_246326_(LIME_FILLED_SODA_CAN.get());
                output.m_246326_(GREEN_FILLED_SODA_CAN.get());
                output.m_246326_(CYAN_FILLED_SODA_CAN.get());
                output.m_246326_(LIGHT_BLUE_FILLED_SODA_CAN.get());
                output.m_246326_(BLUE_FILLED_SODA_CAN.get());
                output.m_246326_(PURPLE_FILLED_SODA_CAN.get());
                output.m_246326_(MAGENTA_FILLED_SODA_CAN.get());
                output.m_246326_(PINK_FILLED_SODA_CAN.get());
                output.m_246326_(SODA_CAN_LID.get());
                output.m_246326_(CAPPED_SODA_CAN.get());
                output.m_246326_(WHITE_CAPPED_SODA_CAN.get());
                output.m_246326_(LIGHT_GREY_CAPPED_SODA_CAN.get());
                output.m_246326_(GREY_CAPPED_SODA_CAN.get());
                output.m_246326_(BLACK_CAPPED_SODA_CAN.get());
                output.m_246326_(BROWN_CAPPED_SODA_CAN.get());
                output.m_246326_(RED_CAPPED_SODA_CAN.get());
                output.m_246326_(ORANGE_CAPPED_SODA_CAN.get());
                output.m_246326_(YELLOW_CAPPED_SODA_CAN.get());
                output.m_246326_(LIME_CAPPED_SODA_CAN.get());
                output.m_246326_(GREEN_CAPPED_SODA_CAN.get());
                output.m_246326_(CYAN_CAPPED_SODA_CAN.get());
                output.m_246326_(LIGHT_BLUE_CAPPED_SODA_CAN.get());
                output.m_246326_(BLUE_CAPPED_SODA_CAN.get());
                output.m_246326_(PURPLE_CAPPED_SODA_CAN.get());
                output.m_246326_(MAGENTA_CAPPED_SODA_CAN.get());
                output.m_246326_(PINK_CAPPED_SODA_CAN.get());
                output.m_246326_(GRAPES.get());
            }).m_257652_()
    );

    /**
     * Runs once with the loading context. The deferred registers are handed to the mod bus here;
     * their entries were already added during class initialisation.
     */
    public CreateFizz(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        // commonSetup and addCreative listen on the mod bus, which is separate from the game bus
        // that the instance methods below use.
        modEventBus.addListener(this::commonSetup);
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        FLUID_TYPES.register(modEventBus);
        FLUIDS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // Registers this instance on the game bus. That picks up the @SubscribeEvent instance
        // methods for server start, crafting, right-click and player tick.
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
        // Registers Config.SPEC as the common config; commonSetup reads several values from
        // Config.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("HELLO FROM COMMON SETUP");
        // Network setup is queued with enqueueWork, so it runs on the main thread after the
        // parallel setup phase rather than inside it.
        event.enqueueWork(CreateFizzNetwork::init);

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // Logs each entry of Config.items on its own line.
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the vanilla tab with this key receives the example block item; every other tab's
        // event passes through unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256788_)
            event.accept(EXAMPLE_BLOCK_ITEM);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Carries a filled can's flavour onto a capped can at crafting time. Only results that are a
     * CappedSodaCanItem without a value under FLAVOUR_NBT_KEY are touched, so a result that
     * already has a flavour keeps it.
     */
    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack crafted = event.getCrafting();
        // Any other crafted item returns at once, so the inventory scan only runs for capped cans.
        if (!(crafted.m_41720_() instanceof CappedSodaCanItem))
            return;

        if (crafted.m_41782_() && crafted.m_41783_() != null && crafted.m_41783_().m_128441_(FlavouredSodaCanItem.FLAVOUR_NBT_KEY))
            return;

        // Scans the crafting inventory in slot order and copies from the first
        // FlavouredSodaCanItem that has the key, then stops. With two flavoured cans in the grid,
        // the lower slot wins, e.g. slot 2 over slot 7. If none has the key, the capped can leaves
        // the craft without a flavour.
        for (int i = 0; i < event.getInventory().m_6643_(); i++) {
            ItemStack ingredient = event.getInventory().m_8020_(i);
            if (ingredient.m_41720_() instanceof FlavouredSodaCanItem && ingredient.m_41782_() && ingredient.m_41783_() != null
                && ingredient.m_41783_().m_128441_(FlavouredSodaCanItem.FLAVOUR_NBT_KEY)) {
                // Writes into the very stack event.getCrafting returned, under the same key it
                // read from, so the player receives the changed stack.
                crafted.m_41784_().m_128359_(FlavouredSodaCanItem.FLAVOUR_NBT_KEY, ingredient.m_41783_().m_128461_(FlavouredSodaCanItem.FLAVOUR_NBT_KEY));
                return;
            }
        }
    }

    /**
     * Fills a bottle from the clicked block. A fluid-handling block entity is tried first. Only if
     * that yields nothing is the block the player looks at, fluids included, matched against the
     * placed fluid blocks.
     */
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Returns at once when the level's f_46443_ flag is set, so the draining, the hand swap
        // and the cancel below happen only when it is clear.
        if (event.getLevel().f_46443_)
            return;

        ItemStack stack = event.getItemStack();
        // Only a held stack matching Items.f_42590_ goes on; any other item is left to normal
        // handling.
        if (!stack.m_150930_(Items.f_42590_))
            return;

        // Block targeting passes through liquids, so a placed fluid is looked for along the player's
        // view with fluids included.
        BlockState state = event.getLevel().m_8055_(((net.minecraft.world.phys.BlockHitResult) event.getEntity()
            .m_19907_(event.getEntity().getBlockReach(), 1.0F, true)).m_82425_());
        // The traced state comes from the ray's hit position, which can differ from
        // event.getPos(), the block the event reports. The block-entity check below uses
        // event.getPos().
        Item bottleItem = null;

        // A block entity at the clicked position is tried first. Its fluid handler is asked for on
        // the clicked face, then on the null side, so a handler offered only unsided still counts.
        BlockEntity be = event.getLevel().m_7702_(event.getPos());
        if (be != null) {
            net.minecraftforge.fluids.capability.IFluidHandler handler =
                be.getCapability(net.minecraftforge.common.capabilities.ForgeCapabilities.FLUID_HANDLER, event.getFace()).orElse(null);
            if (handler == null)
                handler = be.getCapability(net.minecraftforge.common.capabilities.ForgeCapabilities.FLUID_HANDLER, null).orElse(null);
            // bottleItem stays null if no tank holds 250 of a known fluid that can be drained.
            // That lets the liquid-block match below run.
            if (handler != null)
                bottleItem = tryFillFromFluidHandler(handler);
        }

        // Matches the traced state against the eleven liquid blocks. A state belongs to at most
        // one block, so the order of tests does not change the result. Flowing states belong to
        // the same LiquidBlock and match too. This branch does not change the fluid block in the
        // world; only the handler path drains anything.
        if (bottleItem == null) {
            if (state.m_60713_(CARBONATED_WATER_BLOCK.get()))
                bottleItem = CARBONATED_WATER_BOTTLE.get();
            else if (state.m_60713_(CHERRY_SODA_BLOCK.get()))
                bottleItem = CHERRY_SODA_BOTTLE.get();
            else if (state.m_60713_(CITRUS_SODA_BLOCK.get()))
                bottleItem = CITRUS_SODA_BOTTLE.get();
            else if (state.m_60713_(COCOA_SODA_BLOCK.get()))
                bottleItem = COCOA_SODA_BOTTLE.get();
            else if (state.m_60713_(GRAPE_SODA_BLOCK.get()))
                bottleItem = GRAPE_SODA_BOTTLE.get();
            else if (state.m_60713_(ENERGETIC_SODA_BLOCK.get()))
                bottleItem = ENERGETIC_SODA_BOTTLE.get();
            else if (state.m_60713_(CHERRY_SODA_SYRUP_BLOCK.get()))
                bottleItem = CHERRY_SODA_SYRUP_BOTTLE.get();
            else if (state.m_60713_(CITRUS_SODA_SYRUP_BLOCK.get()))
                bottleItem = CITRUS_SODA_SYRUP_BOTTLE.get();
            else if (state.m_60713_(COCOA_SODA_SYRUP_BLOCK.get()))
                bottleItem = COCOA_SODA_SYRUP_BOTTLE.get();
            else if (state.m_60713_(GRAPE_SODA_SYRUP_BLOCK.get()))
                bottleItem = GRAPE_SODA_SYRUP_BOTTLE.get();
            else if (state.m_60713_(ENERGETIC_SODA_SYRUP_BLOCK.get()))
                bottleItem = ENERGETIC_SODA_SYRUP_BOTTLE.get();
        }

        // Neither a handler nor a fluid block gave a bottle, so the event is left uncancelled and
        // the click continues as usual.
        if (bottleItem == null)
            return;

        Player player = event.getEntity();
        ItemStack filled = new ItemStack(bottleItem);
        // The held stack, the player and the new bottle go to ItemUtils.m_41813_. Its result
        // replaces the whole stack in the hand that was used.
        ItemStack result = ItemUtils.m_41813_(stack, player, filled);
        player.m_21008_(event.getHand(), result);
        // Cancelling with SUCCESS ends handling of this click, so the block and the held item do
        // not also run their own use logic.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Walks the tanks in index order and returns the bottle for the first tank that holds at least
     * 250 of one of the eleven fluids and actually gives 250, which is then taken. Returns null
     * with nothing drained if no tank qualifies. For tanks of 200 cherry soda and 1000 grape
     * syrup, tank 0 is skipped, tank 1 gives 250 and keeps 750, and the grape syrup bottle is
     * returned.
     */
    private Item tryFillFromFluidHandler(net.minecraftforge.fluids.capability.IFluidHandler handler) {
        for (int tank = 0; tank < handler.getTanks(); tank++) {
            net.minecraftforge.fluids.FluidStack contained = handler.getFluidInTank(tank);
            if (contained.isEmpty() || contained.getAmount() < BOTTLE_FLUID_AMOUNT)
                continue;
            Item item = getBottleForFluid(contained.getFluid());
            if (item == null)
                continue;

            // The request names the fluid, not the tank, so the handler itself decides which of
            // its tanks the 250 comes from.
            net.minecraftforge.fluids.FluidStack request = new net.minecraftforge.fluids.FluidStack(
                contained.getFluid(), BOTTLE_FLUID_AMOUNT);
            // Draining is simulated first, so nothing is taken when the handler would give less
            // than 250, e.g. only 100. In that case the loop moves on to the next tank.
            net.minecraftforge.fluids.FluidStack simulated = handler.drain(request,
                net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.SIMULATE);
            if (simulated.getAmount() >= BOTTLE_FLUID_AMOUNT) {
                handler.drain(request, net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE);
                return item;
            }
        }
        return null;
    }

    /**
     * Maps a fluid to its bottle by testing it with m_6212_ against each of the eleven source
     * fluids. Anything else, such as a vanilla fluid, returns null, and the caller skips that
     * tank.
     */
    private Item getBottleForFluid(Fluid fluid) {
        if (fluid.m_6212_(CARBONATED_WATER.get()))
            return CARBONATED_WATER_BOTTLE.get();
        if (fluid.m_6212_(CHERRY_SODA.get()))
            return CHERRY_SODA_BOTTLE.get();
        if (fluid.m_6212_(CITRUS_SODA.get()))
            return CITRUS_SODA_BOTTLE.get();
        if (fluid.m_6212_(COCOA_SODA.get()))
            return COCOA_SODA_BOTTLE.get();
        if (fluid.m_6212_(GRAPE_SODA.get()))
            return GRAPE_SODA_BOTTLE.get();
        if (fluid.m_6212_(ENERGETIC_SODA.get()))
            return ENERGETIC_SODA_BOTTLE.get();
        if (fluid.m_6212_(CHERRY_SODA_SYRUP.get()))
            return CHERRY_SODA_SYRUP_BOTTLE.get();
        if (fluid.m_6212_(CITRUS_SODA_SYRUP.get()))
            return CITRUS_SODA_SYRUP_BOTTLE.get();
        if (fluid.m_6212_(COCOA_SODA_SYRUP.get()))
            return COCOA_SODA_SYRUP_BOTTLE.get();
        if (fluid.m_6212_(GRAPE_SODA_SYRUP.get()))
            return GRAPE_SODA_SYRUP_BOTTLE.get();
        if (fluid.m_6212_(ENERGETIC_SODA_SYRUP.get()))
            return ENERGETIC_SODA_SYRUP_BOTTLE.get();
        return null;
    }

    /**
     * Counts down the energetic effect kept in the player's persistent data, one step per tick.
     * Only the END phase is handled; the event also fires for the START phase, which would
     * otherwise count twice per tick.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;

        Player player = event.player;
        if (player.m_9236_().f_46443_)
            return;

        // The count lives under FlavouredSodaCanItem.ENERGETIC_EFFECT_TICKS_KEY. At 0 or below the
        // handler returns, so neither the effect nor the heartbeat runs.
        int ticksLeft = player.getPersistentData().m_128451_(FlavouredSodaCanItem.ENERGETIC_EFFECT_TICKS_KEY);
        if (ticksLeft <= 0)
            return;

        ticksLeft--;
        player.getPersistentData().m_128405_(FlavouredSodaCanItem.ENERGETIC_EFFECT_TICKS_KEY, ticksLeft);
        // A 10-tick instance with amplifier 1 is reapplied on every counted tick, so it keeps
        // being refreshed and lapses about 10 ticks after the count hits 0. A count of 200 gives
        // roughly 210 ticks of effect. The last three arguments are the ambient, visible and icon
        // flags.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 1, true, false, true));

        // The heartbeat countdown is its own entry. Each active tick lowers it, and at 0 or below
        // it resets to 10 and plays, so beats come every 10 ticks. A stored 0 becomes -1 and plays
        // at once. The leftover value stays after the effect ends, so the next effect's first beat
        // waits for it.
        int interval = player.getPersistentData().m_128451_(ENERGETIC_SOUND_INTERVAL_KEY);
        interval--;
        if (interval <= 0) {
            interval = 10;
            // The sound is looked up by name on every beat. If the registry has no such entry, the
            // countdown still resets but nothing plays.
            SoundEvent heartbeat = ForgeRegistries.SOUND_EVENTS.getValue(
                new ResourceLocation("minecraft", "entity.warden.heartbeat"));
            if (heartbeat != null) {
                // Played at the player's block position from the players source, at volume 0.2 and
                // pitch 1.0, with null as the player argument.
                player.m_9236_().m_5594_(null, player.m_20183_(), heartbeat,
                    SoundSource.PLAYERS, 0.2f, 1.0f);
            }
        }
        player.getPersistentData().m_128405_(ENERGETIC_SOUND_INTERVAL_KEY, interval);
    }


    /**
     * Subscribed automatically on the mod bus and only in the client distribution, so client-only
     * classes such as the renderer are not loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());

            // The renderer, Ponder and render-layer calls are queued to run on the main thread
            // after the parallel client setup.
            event.enqueueWork(() -> {
                // Binds SodastreamerRenderer to the sodastreamer block entity type.
                // SODASTREAMER_BE.get() is valid here because registration has finished by client
                // setup.
                BlockEntityRenderers.m_173590_(SODASTREAMER_BE.get(), SodastreamerRenderer::new);
                CreateFizzPonder.register();

                // Each of the eleven fluid kinds gets the same render type, m_110466_, for its
                // source fluid, flowing fluid and liquid block: 33 calls in all. A new kind needs
                // its own three calls to be drawn the same way.
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CARBONATED_WATER.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_CARBONATED_WATER.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CARBONATED_WATER_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CHERRY_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_CHERRY_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CHERRY_SODA_SYRUP_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CITRUS_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_CITRUS_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CITRUS_SODA_SYRUP_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(COCOA_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_COCOA_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(COCOA_SODA_SYRUP_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CHERRY_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_CHERRY_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CHERRY_SODA_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CITRUS_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_CITRUS_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(CITRUS_SODA_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(COCOA_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_COCOA_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(COCOA_SODA_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(GRAPE_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_GRAPE_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(GRAPE_SODA_SYRUP_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(GRAPE_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_GRAPE_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(GRAPE_SODA_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(ENERGETIC_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_ENERGETIC_SODA_SYRUP.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(ENERGETIC_SODA_SYRUP_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(ENERGETIC_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(FLOWING_ENERGETIC_SODA.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(ENERGETIC_SODA_BLOCK.get(),
                    net.minecraft.client.renderer.RenderType.m_110466_());

                // The grape bush alone is given the m_110463_ type instead of the fluids' one.
                net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(GRAPE_BUSH.get(),
                    net.minecraft.client.renderer.RenderType.m_110463_());
            });
        }
    }
}
