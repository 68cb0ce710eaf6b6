// Stand-in for Minecraft's SoundType: the sound sets the mod names.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType f_56757_ = new SoundType("f_56757_");
    public static final SoundType f_56743_ = new SoundType("f_56743_");
}
