// Stand-in for Create's Ponder SceneBuilder: records each instruction of a scene, in order, against the scene's world.
package com.simibubi.create.foundation.ponder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.simibubi.create.foundation.ponder.element.InputWindowElement;
import com.simibubi.create.foundation.ponder.instruction.EmitParticlesInstruction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    public final List<String> instructions = new ArrayList<>();
    public final WorldInstructions world;
    public final OverlayInstructions overlay = new OverlayInstructions();
    public final EffectInstructions effects = new EffectInstructions();
    private final Level sceneWorld;

    public SceneBuilder(Level sceneWorld) {
        this.sceneWorld = sceneWorld;
        this.world = new WorldInstructions();
    }

    private void add(String instruction) { instructions.add(instruction); }

    public void title(String id, String title) { add("title " + id + " " + title); }

    public void configureBasePlate(int xOffset, int zOffset, int size) { add("basePlate " + xOffset + " " + zOffset + " " + size); }

    public void rotateCameraY(float degrees) { add("rotateCameraY " + degrees); }

    public void showBasePlate() { add("showBasePlate"); }

    public void idle(int ticks) { add("idle " + ticks); }

    /** An item lying on a belt or depot in the scene. */
    public static class BeltItem {
        public final BlockPos pos;
        public ItemStack stack;

        BeltItem(BlockPos pos, ItemStack stack) {
            this.pos = pos;
            this.stack = stack;
        }
    }

    public class WorldInstructions {
        /**
         * This stub records only the fade-in direction and ignores the selection, whereas Create's
         * showSection makes the selected blocks appear in the scene.
         */
        public void showSection(SceneBuildingUtil.Selection selection, Direction fadeInDirection) { add("showSection " + fadeInDirection); }

        public BeltItem createItemOnBeltLike(BlockPos pos, Direction insertionSide, ItemStack stack) {
            add("createItemOnBeltLike " + pos + " " + stack);
            return new BeltItem(pos, stack);
        }

        public BeltItem createItemOnBelt(BlockPos pos, Direction insertionSide, ItemStack stack) {
            add("createItemOnBelt " + pos + " " + stack);
            return new BeltItem(pos, stack);
        }

        public void removeItemsFromBelt(BlockPos pos) { add("removeItemsFromBelt " + pos); }

        public void changeBeltItemTo(BeltItem item, ItemStack stack) {
            item.stack = stack;
            add("changeBeltItemTo " + stack);
        }

        /** Applies the change to the saved tag of each such block entity in the selection, and loads it back. */
        public <T extends BlockEntity> void modifyBlockEntityNBT(SceneBuildingUtil.Selection selection, Class<T> type,
                                                                 Consumer<CompoundTag> apply) {
            add("modifyBlockEntityNBT " + type.getSimpleName());
            for (Map.Entry<BlockPos, BlockEntity> entry : sceneWorld.getBlockEntities().entrySet()) {
                if (!selection.contains().test(entry.getKey()) || !type.isInstance(entry.getValue())) continue;
                CompoundTag tag = entry.getValue().saveWithoutMetadata();
                apply.accept(tag);
                entry.getValue().m_142466_(tag);
            }
        }
    }

    public class OverlayInstructions {
        public TextBuilder showText(int duration) {
            add("showText " + duration);
            return new TextBuilder();
        }

        public void showControls(InputWindowElement element, int duration) { add("showControls " + element + " " + duration); }
    }

    public class TextBuilder {
        public TextBuilder sharedText(String key) {
            add("sharedText " + key);
            return this;
        }

        public TextBuilder placeNearTarget() {
            add("placeNearTarget");
            return this;
        }
    }

    public class EffectInstructions {
        public void emitParticles(Vec3 location, EmitParticlesInstruction.Emitter emitter, float amountPerCycle, int cycles) {
            // Only the particle name and amounts are recorded here; the location is ignored,
            // whereas Create emits the particles at that location.
            add("emitParticles " + emitter.particle().name() + " " + amountPerCycle + " " + cycles);
        }

        public void indicateSuccess(BlockPos pos) { add("indicateSuccess " + pos); }
    }
}
