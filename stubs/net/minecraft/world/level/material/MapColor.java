// Stand-in for Minecraft's MapColor: the map colours the blocks use.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor f_283947_ = new MapColor(0x707070);
    public static final MapColor f_283906_ = new MapColor(0xA7A7A7);
    public static final MapColor f_283915_ = new MapColor(0x007C00);
    public static final MapColor WATER = new MapColor(0x4040FF);
    public static final MapColor DIRT = new MapColor(0x976D4D);
}
