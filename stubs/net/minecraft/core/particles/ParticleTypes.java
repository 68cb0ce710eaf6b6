// Stand-in for Minecraft's ParticleTypes: the particles the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123795_ = new ParticleOptions("f_123795_");
    public static final ParticleOptions f_123772_ = new ParticleOptions("f_123772_");
}
