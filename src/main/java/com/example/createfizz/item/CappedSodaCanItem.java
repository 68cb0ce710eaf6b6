/*
 * Turns a capped can into its opened item, with shaking allowed first. Off-hand use on the server
 * raises a ShakeCount tag up to MAX_SHAKES and grants one advancement on the first shake.
 * Main-hand use on the server reads that count, grants a second advancement and calls
 * level.m_254849_ with a radius that grows with the count. It then swaps the held stack for a new
 * openedItem stack that keeps the tag (minus ShakeCount), the Flavour and the custom name. Both
 * paths grant advancements through awardAdvancement.
 */
package com.example.createfizz.item;

import com.example.createfizz.CreateFizz;

import java.util.function.Supplier;

import net.minecraft.advancements.Advancement;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CappedSodaCanItem extends Item {

    public static final String SHAKE_COUNT_NBT_KEY = "ShakeCount";

    /**
     * Caps the stored count, so the largest radius is 1.0 + 20 * 0.25 = 6.0.
     */
    private static final int MAX_SHAKES = 20;
    private static final float BASE_EXPLOSION_RADIUS = 1.0f;
    private static final float EXPLOSION_RADIUS_PER_SHAKE = 0.25f;

    /**
     * Resolved through get() only when a can is opened, not when the item is constructed.
     */
    private final Supplier<Item> openedItem;

    public CappedSodaCanItem(Properties properties, Supplier<Item> openedItem) {
        super(properties);
        this.openedItem = openedItem;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stackInHand = player.m_21120_(hand);

        // Offhand: shake only (no opening).
        if (hand == InteractionHand.OFF_HAND) {
            if (!level.f_46443_) {
                int shakes = stackInHand.m_41784_().m_128451_(SHAKE_COUNT_NBT_KEY);
                // At MAX_SHAKES the count stays unchanged, but shakes has still been read, so the
                // advancement check below still runs.
                if (shakes < MAX_SHAKES) {
                    stackInHand.m_41784_().m_128405_(SHAKE_COUNT_NBT_KEY, shakes + 1);
                }

                // Advancement: Shaken, not stirred!
                // Trigger only on the first offhand shake.

                if (shakes == 0) {
                    // shakes holds the count from before this shake, so 0 means this is the first
                    // one; the advancement is only sent to a ServerPlayer.
                    if (player instanceof ServerPlayer serverPlayer) {
                        awardAdvancement(serverPlayer, new ResourceLocation(CreateFizz.MODID, "shaken_not_stirred"), "shake");
                    }
                }
            }

            return InteractionResultHolder.m_19092_(stackInHand, level.f_46443_);
        }

        // Main hand only opens.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResultHolder.m_19098_(stackInHand);
        }

        if (!level.f_46443_) {
            // A stack without a tag counts as unshaken, and the min clamps any stored value above
            // MAX_SHAKES, e.g. 35 becomes 20.
            int shakes = stackInHand.m_41782_() ? stackInHand.m_41783_().m_128451_(SHAKE_COUNT_NBT_KEY) : 0;
            shakes = Math.min(shakes, MAX_SHAKES);

            // Advancement: Killer Can
            // Trigger only if opening happened after at least one offhand shake.

            if (shakes > 0) {
                if (player instanceof ServerPlayer serverPlayer) {
                    awardAdvancement(serverPlayer, new ResourceLocation(CreateFizz.MODID, "killer_can"), "open_shaken");
                }
            }

            if (shakes > 0) {
                // Example: 4 shakes give 1.0 + 4 * 0.25 = 2.0.
                float radius = BASE_EXPLOSION_RADIUS + (shakes * EXPLOSION_RADIUS_PER_SHAKE);
                level.m_254849_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        radius, Level.ExplosionInteraction.TNT);
            }

            ItemStack opened = new ItemStack(openedItem.get());
            CompoundTag sourceTag = stackInHand.m_41783_();

            if (sourceTag != null) {
                // Works on a copy so that removing ShakeCount leaves the source stack's tag as it
                // was; every other key carries over to the opened can.
                CompoundTag copied = sourceTag.m_6426_();
                copied.m_128473_(SHAKE_COUNT_NBT_KEY);
                opened.m_41751_(copied);
            }

            // Flavour is copied on its own only when the opened stack still lacks that key after
            // the tag copy.
            if (sourceTag != null &&
                    (!opened.m_41782_() || opened.m_41783_() == null || !opened.m_41783_().m_128441_(FlavouredSodaCanItem.FLAVOUR_NBT_KEY))) {
                String flavour = sourceTag.m_128461_(FlavouredSodaCanItem.FLAVOUR_NBT_KEY);
                if (flavour != null && !flavour.isEmpty()) {
                    opened.m_41784_().m_128359_(FlavouredSodaCanItem.FLAVOUR_NBT_KEY, flavour);
                }
            }

            if (stackInHand.m_41788_()) {
                opened.m_41714_(stackInHand.m_41786_());
            }

            // The single new opened stack takes the place of the whole held stack.
            player.m_21008_(hand, opened);
        }

        // Re-reads the hand so that on the server the opened can, not the capped one, is returned.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    private static void awardAdvancement(ServerPlayer player, ResourceLocation advancementId, String criterion) {
        // An id with no registered advancement gives null, and the method then returns without
        // awarding anything instead of failing the use.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(advancementId);
        if (advancement == null) {
            return;
        }

        player.m_8960_().m_135988_(advancement, criterion);
    }
}
