// Stand-in for Minecraft's Enchantment: an enchantment of a category.
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {
    public final EnchantmentCategory f_44672_;

    protected Enchantment(EnchantmentCategory category) {
        this.f_44672_ = category;
    }
}
