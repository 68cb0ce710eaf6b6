// Stand-in for Minecraft's TagKey: its members read from data/<ns>/tags/<registry>s/<path>.json.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private Set<ResourceLocation> members;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /**
     * Reads one classpath JSON once and caches it; a missing file gives an empty tag, and #tag
     * references are not resolved as in Minecraft.
     */
    public boolean contains(ResourceLocation id) {
        if (members == null) {
            members = new HashSet<>();
            String file = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "s/"
                + location.getPath() + ".json";
            InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file);
            if (in != null) {
                for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("values"))
                    members.add(new ResourceLocation(value.getAsString()));
            }
        }
        return members.contains(id);
    }
}
