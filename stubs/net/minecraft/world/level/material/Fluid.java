// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

public abstract class Fluid {
    public boolean m_6212_(Fluid other) { return other == this; }
}
