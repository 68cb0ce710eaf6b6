// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs the mod names, registered under their field names.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = register("f_256788_");
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("f_256797_");

    /**
     * Tabs get only a title, with no icon or items, and their ids are the field names.
     */
    private static ResourceKey<CreativeModeTab> register(String name) {
        ResourceLocation id = new ResourceLocation(name);
        ForgeRegistry.of(Registries.f_279569_).register(id, CreativeModeTab.builder().m_257941_(Component.m_237115_(name)).m_257652_());
        return ResourceKey.create(Registries.f_279569_, id);
    }
}
