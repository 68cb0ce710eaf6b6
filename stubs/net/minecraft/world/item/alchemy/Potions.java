// Stand-in for Minecraft's Potions: the empty potion and the water potion the mod names.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion EMPTY = register("empty");
    public static final Potion f_43599_ = register("f_43599_");

    private static Potion register(String name) {
        Potion potion = new Potion();
        ForgeRegistries.POTIONS.register(new ResourceLocation(name), potion);
        return potion;
    }
}
