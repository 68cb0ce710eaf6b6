// Stand-in for Forge's ForgeRegistry: each registry, found by its key.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<? extends Registry<V>> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        // Any key yields a registry, made empty on first use, whereas Forge only knows registries
        // created during startup.
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
    }

    public static <V> ForgeRegistry<V> named(String name) {
        return of(ResourceKey.<V>createRegistryKey(new ResourceLocation(name)));
    }

    /** Every registry, in the order they were made. */
    public static Collection<ForgeRegistry<?>> registries() { return REGISTRIES.values(); }

    @Override public ResourceLocation getKey(V value) { return keys.get(value); }

    @Override public V getValue(ResourceLocation id) { return entries.get(id); }

    @Override public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }

    @Override public Collection<V> getValues() { return entries.values(); }

    @Override public Map<ResourceLocation, V> getEntries() { return entries; }

    @Override public void register(ResourceLocation id, V value) {
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        entries.put(id, value);
        keys.put(value, id);
    }
}
