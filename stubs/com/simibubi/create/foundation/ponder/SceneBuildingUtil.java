// Stand-in for Create's Ponder SceneBuildingUtil: selections, grid positions and vectors.
package com.simibubi.create.foundation.ponder;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * Selections here only test whether a position is in them, unlike Create's, which can also be
 * combined and iterated.
 */
public class SceneBuildingUtil {
    public final SelectionUtil select = new SelectionUtil();
    public final PositionUtil grid = new PositionUtil();
    public final VectorUtil vector = new VectorUtil();

    public record Selection(Predicate<BlockPos> contains) {
    }

    public static class SelectionUtil {
        public Selection everywhere() { return new Selection(pos -> true); }

        public Selection position(BlockPos at) { return new Selection(at::equals); }
    }

    public static class PositionUtil {
        public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
    }

    public static class VectorUtil {
        public Vec3 centerOf(BlockPos pos) { return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5); }

        public Vec3 topOf(BlockPos pos) { return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5); }
    }
}
