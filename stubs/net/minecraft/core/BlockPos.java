// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

/**
 * Unlike Minecraft's, a record, so no mutable subclass exists.
 */
public record BlockPos(int x, int y, int z) {
    /** The block that holds the point. */
    public static BlockPos containing(net.minecraft.world.phys.Vec3 at) {
        return new BlockPos((int) Math.floor(at.x()), (int) Math.floor(at.y()), (int) Math.floor(at.z()));
    }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_6625_(int n) { return new BlockPos(x, y - n, z); }

    public BlockPos m_7495_() { return m_6625_(1); }

    public BlockPos above() { return m_6625_(-1); }

    public BlockPos relative(Direction d) {
        return new BlockPos(x + d.m_122429_(), y + d.getStepY(), z + d.m_122431_());
    }
}
