// Stand-in for Minecraft's EnchantmentCategory: each category decides which items it fits.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    WEAPON {
        @Override public boolean canEnchant(Item item) { return item instanceof SwordItem; }
    },
    BREAKABLE {
        @Override public boolean canEnchant(Item item) { return item.getMaxDamage() > 0; }
    },
    VANISHABLE {
        @Override public boolean canEnchant(Item item) { return BREAKABLE.canEnchant(item); }
    },
    /** Tools that break but are not weapons. */
    DIGGER {
        @Override public boolean canEnchant(Item item) { return BREAKABLE.canEnchant(item) && !WEAPON.canEnchant(item); }
    };

    public abstract boolean canEnchant(Item item);
}
