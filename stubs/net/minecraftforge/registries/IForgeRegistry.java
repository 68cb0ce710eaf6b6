// Stand-in for Forge's IForgeRegistry: a registry from ids to objects.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    @Nullable ResourceLocation getKey(V value);

    @Nullable V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    /**
     * Forge returns a set of entries keyed by ResourceKey instead.
     */
    Map<ResourceLocation, V> getEntries();

    void register(ResourceLocation key, V value);
}
