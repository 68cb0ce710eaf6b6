// Stand-in for Minecraft's Item: properties and the hooks the game calls.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override public Item asItem() { return this; }

    public int getMaxStackSize() { return properties.maxDamage > 0 ? 1 : properties.maxStackSize; }

    public int getMaxDamage() { return properties.maxDamage; }

    @Nullable public FoodProperties getFoodProperties() { return properties.food; }

    @Nullable public Item getCraftingRemainingItem() { return properties.craftingRemainder; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    public String getDescriptionId() { return itemDescriptionId(); }

    protected final String itemDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * Always passes, while Minecraft's item starts eating here when it is edible and the player
     * can eat.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** An edible item is eaten: the entity takes its food and one is used. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return properties.food != null ? entity.eat(level, stack) : stack;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public UseAnim m_6164_(ItemStack stack) { return properties.food != null ? UseAnim.EAT : UseAnim.NONE; }

    /**
     * This and the next method return null, where Minecraft's item gives generic drinking and
     * eating sounds.
     */
    @Nullable public SoundEvent m_6023_() { return null; }

    @Nullable public SoundEvent m_6061_() { return null; }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.f_44672_.canEnchant(stack.m_41720_());
    }

    @Override public String toString() { return ForgeRegistries.ITEMS.getKey(this).getPath(); }

    /**
     * There is no durability setter here, unlike Minecraft's Properties.
     */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties food;
        Item craftingRemainder;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }

        public Properties m_41495_(Item craftingRemainder) { this.craftingRemainder = craftingRemainder; return this; }
    }
}
