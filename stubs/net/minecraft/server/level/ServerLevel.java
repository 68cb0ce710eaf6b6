// Stand-in for Minecraft's ServerLevel: a server-side level that records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy,
                            double dz, double speed) {
    }

    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz,
                       double speed) {
        particles.add(new Particles(type, x, y, z, count, dx, dy, dz, speed));
        // Returns the particle count, where Minecraft returns how many players the particles were
        // sent to.
        return count;
    }
}
