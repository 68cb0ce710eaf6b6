// Stand-in for Minecraft's LivingEntity: two hands, effects, eating and breaking items.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    /** Slots whose item broke, in order. */
    public final List<EquipmentSlot> brokenSlots = new ArrayList<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack m_21205_() { return mainHand; }

    public ItemStack m_21206_() { return offHand; }

    /** A new effect replaces the old one if it is stronger, or as strong and longer. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect());
        if (old != null && (effect.amplifier() < old.amplifier()
                || effect.amplifier() == old.amplifier() && effect.duration() <= old.duration()))
            return false;
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    /** One tick of each effect's duration; an effect whose time is up ends. */
    protected void tickEffects() {
        effects.replaceAll((effect, instance) -> instance.withDuration(instance.duration() - 1));
        effects.values().removeIf(instance -> instance.duration() <= 0);
    }

    public ItemStack eat(Level level, ItemStack stack) {
        stack.m_41774_(1);
        return stack;
    }

    public void m_21166_(EquipmentSlot slot) { brokenSlots.add(slot); }
}
