/*
 * A drinkable soda can whose Flavour tag drives both its tooltip and one extra effect. When a
 * player finishes it on the server and the flavour contains "energetic", m_5922_ applies
 * MobEffects.f_19596_ for 2400 ticks. It also records that duration and a sound interval of 10 in
 * the player's persistent data under shared keys. The tooltip shows the flavour and capitalises
 * five known names; the drink animation and a single sound event for both sound hooks complete the
 * item.
 */
package com.example.createfizz.item;

import com.example.createfizz.CreateFizz;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class FlavouredSodaCanItem extends Item {

    public static final String FLAVOUR_NBT_KEY = "Flavour";
    /**
     * Namespaced key written to the player's persistent data, not to the item stack.
     */
    public static final String ENERGETIC_EFFECT_TICKS_KEY = "createfizz:energetic_ticks";

    public FlavouredSodaCanItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entityLiving) {
        CompoundTag tag = stack.m_41783_();
        // Read before super.m_5922_ runs on the same stack, so the flavour is taken from the stack
        // as it was on entry.
        String flavour = tag == null ? "" : tag.m_128461_(FLAVOUR_NBT_KEY);

        ItemStack result = super.m_5922_(stack, level, entityLiving);

        if (level.f_46443_) {
            return result;
        }

        if (!(entityLiving instanceof Player player)) {
            return result;
        }

        // Matches anywhere and in any case, e.g. "Super Energetic" lowers to "super energetic" and
        // qualifies.
        if (flavour == null || flavour.isEmpty() || !flavour.toLowerCase().contains("energetic")) {
            return result;
        }

        // 2 minutes = 2400 ticks
        int durationTicks = 2400;
        // Amplifier 1 here, one step above the 0 used by the war axe.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, durationTicks, 1, true, false, true));

        CompoundTag data = player.getPersistentData();
        // Both values are overwritten on every drink, so drinking again resets them instead of
        // adding to them.
        data.m_128405_(ENERGETIC_EFFECT_TICKS_KEY, durationTicks);
        data.m_128405_(CreateFizz.ENERGETIC_SOUND_INTERVAL_KEY, 10);

        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);

        if (!stack.m_41782_()) {
            return;
        }

        String flavour = stack.m_41783_().m_128461_(FLAVOUR_NBT_KEY);
        if (flavour == null || flavour.isEmpty()) {
            return;
        }

        String lowered = flavour.toLowerCase();
        // Names that already contain "flavour", e.g. "Mystery Flavour", are shown as they are,
        // without the "Flavour: " prefix.
        if (lowered.contains("flavour")) {
            tooltipComponents.add(Component.m_237113_(flavour).m_130940_(ChatFormatting.GRAY));
            return;
        }

        String displayName;
        // Only exact lower-case matches get a capitalised name: "GRAPE" lowers to "grape" and
        // shows as "Grape", while "lime" falls to default and keeps its original text.
        switch (lowered) {
            case "cherry" -> displayName = "Cherry";
            case "cocoa" -> displayName = "Cocoa";
            case "grape" -> displayName = "Grape";
            case "citrus" -> displayName = "Citrus";
            case "energetic" -> displayName = "Energetic";
            default -> displayName = flavour;
        }

        MutableComponent flavourLine = Component.m_237113_("Flavour: " + displayName);
        tooltipComponents.add(flavourLine.m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        // The same sound is returned by both sound methods.
        return SoundEvents.f_11911_;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }
}
