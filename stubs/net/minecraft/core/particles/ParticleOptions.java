// Stand-in for Minecraft's particle options: a named particle type.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
