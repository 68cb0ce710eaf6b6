// Stand-in for Minecraft's ItemEntity: a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int pickupDelay;

    /**
     * No random starting motion is set, unlike Minecraft's constructor.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }

    public void m_32045_(ItemStack item) { this.item = item; }

    public void m_32060_() { pickupDelay = 10; }

    public int getPickupDelay() { return pickupDelay; }
}
