// Stand-in for Minecraft's Blocks: air and the vanilla blocks the mod names, registered under their field names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.m_284310_().m_60910_().m_222994_());
    public static final Block f_49990_ = register("f_49990_", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.WATER)
        .m_60910_().m_60978_(100.0f).m_222994_());
    public static final Block f_50493_ = register("f_50493_", BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.DIRT)
        .m_60978_(0.5f));

    /**
     * Ids are the names passed in, field names included, unlike Minecraft's own block ids.
     */
    private static Block register(String name, BlockBehaviour.Properties properties) {
        Block block = new Block(properties);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
