// Stand-in for Minecraft's Level: block states, block entities and entities, with sounds, updates and explosions recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public record Sound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record Explosion(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
    }

    public record Update(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Update> updates = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }

    /** Sets the state; a new block that is an EntityBlock gets its block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity entity = entityBlock.m_142194_(pos, state);
                if (entity != null) setBlockEntity(entity);
            }
        } else if (blockEntities.containsKey(pos)) {
            blockEntities.get(pos).setBlockState(state);
        }
        // Always true here, and the flags are ignored; Minecraft's setBlock gives false when the
        // position is outside the world or the state does not change.
        return true;
    }

    public void setBlockEntity(BlockEntity entity) {
        entity.setLevel(this);
        blockEntities.put(entity.m_58899_(), entity);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities)
            if (type.isInstance(entity) && entity.m_6084_() && box.contains(entity.position()) && filter.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities() { return entities; }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound, whereas Minecraft plays it to nearby players.
        sounds.add(new Sound(player, pos, sound, source, volume, pitch));
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Only records the update, whereas Minecraft sends the changed block to clients and
        // re-renders it.
        updates.add(new Update(pos, oldState, newState, flags));
    }

    public void m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Only records the explosion and gives nothing back, whereas Minecraft breaks blocks,
        // hurts entities and returns the explosion.
        explosions.add(new Explosion(source, x, y, z, radius, interaction));
    }

    /** One game tick: each block entity through its block's ticker, then each player. */
    @SuppressWarnings("unchecked")
    public void tick() {
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            BlockState state = entity.m_58900_();
            BlockEntityTicker<BlockEntity> ticker = state.getBlock() instanceof EntityBlock block
                ? block.m_142354_(this, state, (BlockEntityType<BlockEntity>) entity.getType()) : null;
            if (ticker != null) ticker.tick(this, entity.m_58899_(), state, entity);
        }
        for (Entity entity : List.copyOf(entities))
            if (entity instanceof Player player && entity.m_6084_()) player.tick();
    }
}
