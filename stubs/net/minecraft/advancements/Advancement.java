// Stand-in for Minecraft's Advancement: its id, criteria and display text.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record Advancement(ResourceLocation id, Set<String> criteria, String title, String description) {
}
