// Stand-in for Minecraft's ResourceKey: an interned key of an entry in a registry.
package net.minecraft.resources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    /**
     * A plain HashMap, so keys must be created from one thread at a time, while Minecraft's intern
     * map is synchronized.
     */
    private static final Map<List<ResourceLocation>, ResourceKey<?>> KEYS = new HashMap<>();
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(List.of(registryKey.location, location),
            k -> new ResourceKey<>(registryKey.location, location));
    }

    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        ResourceLocation root = new ResourceLocation("root");
        return (ResourceKey<Registry<T>>) KEYS.computeIfAbsent(List.of(root, location), k -> new ResourceKey<>(root, location));
    }

    public ResourceLocation location() { return location; }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
