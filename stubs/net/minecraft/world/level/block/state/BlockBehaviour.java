// Stand-in for Minecraft's BlockBehaviour: a block's properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        public MapColor mapColor;
        public float destroyTime;
        public float explosionResistance;
        public boolean canOcclude = true;
        public boolean isRandomlyTicking;
        public boolean hasCollision = true;
        public SoundType soundType;
        public boolean requiresCorrectToolForDrops;
        public boolean replaceable;

        public static Properties m_284310_() { return new Properties(); }

        /**
         * Leaves isRandomlyTicking and requiresCorrectToolForDrops false in the copy, whereas
         * Minecraft's copy carries both over from the source block.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = block.properties;
            Properties copy = new Properties();
            copy.mapColor = p.mapColor;
            copy.destroyTime = p.destroyTime;
            copy.explosionResistance = p.explosionResistance;
            copy.canOcclude = p.canOcclude;
            copy.hasCollision = p.hasCollision;
            copy.soundType = p.soundType;
            copy.replaceable = p.replaceable;
            return copy;
        }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60955_() { canOcclude = false; return this; }

        public Properties m_60977_() { isRandomlyTicking = true; return this; }

        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }

        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }

        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }

        public Properties m_222994_() { replaceable = true; return this; }
    }
}
