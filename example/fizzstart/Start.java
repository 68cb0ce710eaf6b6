// The start: plays a single-player game in the stand-in game with the mod loaded, and prints what the mod registered.
package fizzstart;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod for the client side, prints its id, then reports how many entries it added to each
 * of six registries.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        // The returned id is the namespace that print matches registry keys against.
        String modid = ModLoader.load(Dist.CLIENT);
        System.out.println("Loaded mod " + modid);
        print(modid, "blocks", ForgeRegistries.BLOCKS);
        print(modid, "items", ForgeRegistries.ITEMS);
        print(modid, "fluids", ForgeRegistries.FLUIDS);
        print(modid, "fluid types", ForgeRegistry.of(ForgeRegistries.Keys.FLUID_TYPES));
        print(modid, "block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES);
        print(modid, "creative tabs", ForgeRegistry.of(Registries.f_279569_));
    }

    private static void print(String modid, String what, IForgeRegistry<?> registry) {
        // Counts only keys whose namespace equals modid exactly, so createfizz:grapes counts for
        // "createfizz" while entries from the game or other mods do not.
        long count = registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals(modid)).count();
        System.out.println(count + " " + what);
    }
}
