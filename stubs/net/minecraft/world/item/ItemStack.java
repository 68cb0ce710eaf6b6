// Stand-in for Minecraft's ItemStack: an item with a count, a tag, damage and a custom name.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    /**
     * Gives null for an empty stack, where Minecraft gives the air item.
     */
    @Nullable public Item m_41720_() { return m_41619_() ? null : item; }

    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && tagKey.contains(ForgeRegistries.ITEMS.getKey(item));
    }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public int getMaxStackSize() { return item == null ? 64 : item.getMaxStackSize(); }

    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_41777_() { return m_255036_(count); }

    public ItemStack m_255036_(int newCount) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, newCount);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.isEmpty(); }

    @Nullable public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); }

    public Component m_41786_() {
        return m_41788_() ? Component.m_237113_(tag.m_128469_("display").m_128461_("Name"))
            : Component.m_237115_(item.getDescriptionId());
    }

    /**
     * Stores the name as plain text, while Minecraft stores the component as JSON and parses it
     * back when reading the name.
     */
    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        if (name == null) display.m_128473_("Name");
        else display.m_128359_("Name", name.getString());
        if (display.isEmpty()) tag.m_128473_("display");
        else tag.m_128365_("display", display);
        return this;
    }

    public void m_41787_() { m_41714_(null); }

    public int getDamageValue() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    /** Damage is not taken by a creative player; at the item's durability the stack breaks. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Runs on the client too and ignores Unbreaking, both of which Minecraft's version checks.
        if (item.getMaxDamage() <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) return;
        int damage = getDamageValue() + amount;
        m_41784_().m_128405_("Damage", damage);
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            tag.m_128405_("Damage", 0);
        }
    }

    /**
     * Count is written as an int, where Minecraft writes a byte.
     */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    @Override public String toString() { return m_41613_() + " " + (m_41619_() ? "air" : item); }
}
