// Stand-in for Create's Ponder EmitParticlesInstruction and its Emitter.
package com.simibubi.create.foundation.ponder.instruction;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.phys.Vec3;

public class EmitParticlesInstruction {
    /**
     * Only holds its arguments, where Create's Emitter spawns the particles.
     */
    public record Emitter(ParticleOptions particle, Vec3 motion) {
        public static Emitter simple(ParticleOptions particle, Vec3 motion) { return new Emitter(particle, motion); }
    }
}
