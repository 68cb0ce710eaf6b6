// Stand-in for Minecraft's Entity: a position, a motion and the level it is in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;

    /**
     * Takes only a level, where Minecraft's constructor also takes an entity type.
     */
    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.containing(position()); }

    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void m_146870_() { removed = true; }

    public boolean m_6084_() { return !removed; }
}
