// Stand-in for Minecraft's RenderType: the render layers the mod names.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType TRANSLUCENT = new RenderType("translucent");
    private static final RenderType CUTOUT = new RenderType("cutout");

    public static RenderType m_110466_() { return TRANSLUCENT; }

    public static RenderType m_110463_() { return CUTOUT; }
}
