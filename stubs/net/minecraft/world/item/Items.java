// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their field names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42446_ = register("f_42446_", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = register("f_42447_", new Item(new Item.Properties().m_41487_(1).m_41495_(f_42446_)));
    public static final Item f_42499_ = register("f_42499_", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("f_42589_", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("f_42590_", new Item(new Item.Properties()));

    /**
     * Ids are the field names, and items carry only the properties set here.
     */
    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
