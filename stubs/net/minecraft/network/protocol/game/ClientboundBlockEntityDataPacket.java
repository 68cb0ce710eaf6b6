// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's update tag sent to clients.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Unlike Minecraft's, holds no block entity type, only position and tag.
 */
public record ClientboundBlockEntityDataPacket(BlockPos pos, @Nullable CompoundTag tag) implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity entity) {
        CompoundTag tag = entity.m_5995_();
        return new ClientboundBlockEntityDataPacket(entity.m_58899_(), tag.isEmpty() ? null : tag);
    }

    @Nullable public CompoundTag m_131708_() { return tag; }
}
