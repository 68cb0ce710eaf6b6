/*
 * A sword-based weapon with its own fixed Tier, whose repair ingredient is the energy-charged
 * aluminium ingot. While the axe is a player's selected item or sits in the off hand, m_6883_
 * re-applies MobEffects.f_19596_ on each server-side call. Weapon, breakable and vanishable
 * enchantments are accepted at the table, the ingot also counts for repair, and each hit costs 1
 * through m_41622_.
 */
package com.example.createfizz.item;

import com.example.createfizz.CreateFizz;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;

public class EnergyChargedWarAxeItem extends SwordItem {
    /**
     * Anonymous Tier returning constant values; m_6282_ builds a fresh ingot Ingredient on each
     * call.
     */
    private static final Tier TIER = new Tier() {
        @Override
        public int m_6609_() {
            return 1250;
        }

        @Override
        public float m_6624_() {
            return 8.0F;
        }

        @Override
        public float m_6631_() {
            return 11.0F;
        }

        @Override
        public int m_6604_() {
            return 3;
        }

        @Override
        public int m_6601_() {
            return 18;
        }

        @Override
        public Ingredient m_6282_() {
            return Ingredient.m_43929_(CreateFizz.ENERGY_CHARGED_ALUMINIUM_INGOT.get());
        }
    };

    public EnergyChargedWarAxeItem(Item.Properties properties) {
        super(TIER, 3, -2.6F, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // The parent logic runs first on both sides; only the effect below is limited to the
        // server.
        super.m_6883_(stack, level, entity, slotId, isSelected);

        if (level.f_46443_) {
            return;
        }

        if (!(entity instanceof Player player)) {
            return;
        }

        // == compares identity, so only this exact stack instance in the off hand counts, not an
        // equal copy.
        boolean held = isSelected || player.m_21206_() == stack;
        if (!held) {
            return;
        }

        // Duration 10 with amplifier 0; because this runs again on each call while held, the
        // effect keeps being renewed for as long as the axe stays held.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 0, true, false, true));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        EnchantmentCategory category = enchantment.f_44672_;

        // These three categories pass even where super would refuse them; every other category
        // falls back to super.
        if (category == EnchantmentCategory.WEAPON || category == EnchantmentCategory.BREAKABLE || category == EnchantmentCategory.VANISHABLE) {
            return true;
        }

        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Either the ingot or anything super accepts can repair the axe.
        return Ingredient.m_43929_(CreateFizz.ENERGY_CHARGED_ALUMINIUM_INGOT.get()).test(repair) || super.m_6832_(toRepair, repair);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Costs 1 per hit; the callback passes EquipmentSlot.MAINHAND to m_21166_.
        stack.m_41622_(1, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        // Returns true for every target.
        return true;
    }
}
