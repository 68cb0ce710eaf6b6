// Stand-in for Minecraft's HitResult: what a look or a click met.
package net.minecraft.world.phys;

public interface HitResult {
}
