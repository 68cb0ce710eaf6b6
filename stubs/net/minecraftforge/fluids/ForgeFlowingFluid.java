// Stand-in for Forge's ForgeFlowingFluid: source and flowing fluids sharing one Properties.
package net.minecraftforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) {
        this.properties = properties;
    }

    public FluidType getFluidType() { return properties.fluidType.get(); }

    @Override public Fluid getSource() { return properties.still.get(); }

    @Override public Fluid getFlowing() { return properties.flowing.get(); }

    /**
     * Gives null when no bucket is set; Forge gives the air item instead.
     */
    public Item getBucket() { return properties.bucket.get(); }

    public LiquidBlock getBlock() { return properties.block.get(); }

    public int getLevelDecreasePerBlock() { return properties.levelDecreasePerBlock; }

    public int getSlopeFindDistance() { return properties.slopeFindDistance; }

    public int getTickDelay() { return properties.tickRate; }

    public abstract boolean isSource();

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) {
            super(properties);
        }

        @Override public boolean isSource() { return true; }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) {
            super(properties);
        }

        @Override public boolean isSource() { return false; }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends Item> bucket = () -> null;
        private Supplier<? extends LiquidBlock> block = () -> null;
        private int levelDecreasePerBlock = 1;
        private int slopeFindDistance = 4;
        private int tickRate = 5;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }

        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }

        public Properties levelDecreasePerBlock(int levelDecreasePerBlock) {
            this.levelDecreasePerBlock = levelDecreasePerBlock;
            return this;
        }

        public Properties slopeFindDistance(int slopeFindDistance) {
            this.slopeFindDistance = slopeFindDistance;
            return this;
        }

        public Properties tickRate(int tickRate) { this.tickRate = tickRate; return this; }
    }
}
