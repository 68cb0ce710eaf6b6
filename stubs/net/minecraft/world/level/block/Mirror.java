// Stand-in for Minecraft's Mirror: flips the Z axis (LEFT_RIGHT) or the X axis (FRONT_BACK).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** A facing along the flipped axis turns around; any other stays. */
    public Rotation m_54846_(Direction facing) {
        boolean flipped = this == LEFT_RIGHT && facing.m_122431_() != 0 || this == FRONT_BACK && facing.m_122429_() != 0;
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
