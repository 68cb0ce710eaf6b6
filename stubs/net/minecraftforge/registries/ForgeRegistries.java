// Stand-in for Forge's ForgeRegistries: the registries the mod names.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    /**
     * These registries start empty, unlike Forge's, which also hold every vanilla entry.
     */
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.named("block");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.named("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.named("block_entity_type");
    public static final IForgeRegistry<Fluid> FLUIDS = ForgeRegistry.named("fluid");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.named("sound_event");
    public static final IForgeRegistry<Potion> POTIONS = ForgeRegistry.named("potion");

    public static class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES =
            ResourceKey.createRegistryKey(new ResourceLocation("forge", "fluid_type"));
    }
}
