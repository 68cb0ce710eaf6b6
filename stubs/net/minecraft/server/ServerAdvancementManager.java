// Stand-in for Minecraft's ServerAdvancementManager: reads data/<ns>/advancements/<path>.json.
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

    @Nullable
    public Advancement m_136041_(ResourceLocation id) {
        // Reads the file on first lookup and keeps it, where Minecraft loads all advancements on
        // reload and only looks them up here.
        return loaded.computeIfAbsent(id, key -> {
            InputStream in = getClass().getClassLoader()
                .getResourceAsStream("data/" + id.getNamespace() + "/advancements/" + id.getPath() + ".json");
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject display = json.getAsJsonObject("display");
            return new Advancement(id, json.getAsJsonObject("criteria").keySet(),
                display.getAsJsonObject("title").get("text").getAsString(),
                display.getAsJsonObject("description").get("text").getAsString());
        });
    }
}
