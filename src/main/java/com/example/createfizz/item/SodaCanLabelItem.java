/*
 * A label item that holds a name in its LabelName tag and applies that name to a capped soda can.
 * Main-hand use with a named label and a can in the off hand renames the can on the server and
 * uses up one label unless m_150110_().f_35937_ is set. Otherwise, on the client, it opens
 * LabelNameClient for the label.
 */
package com.example.createfizz.item;

import com.example.createfizz.CreateFizz;
import com.example.createfizz.client.LabelNameClient;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class SodaCanLabelItem extends Item {

    public static final String LABEL_NAME_NBT_KEY = "LabelName";

    public SodaCanLabelItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns an empty string for an untagged stack, so callers test isEmpty() rather than null.
     */
    public static String getLabelName(ItemStack stack) {
        if (!stack.m_41782_() || stack.m_41783_() == null) {
            return "";
        }
        return stack.m_41783_().m_128461_(LABEL_NAME_NBT_KEY);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack label = player.m_21120_(hand);

        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResultHolder.m_19098_(label);
        }

        ItemStack offhand = player.m_21206_();
        String name = getLabelName(label);

        // The off-hand check goes by the item tag, so any item in CAPPED_SODA_CANS_TAG can be
        // renamed this way.
        if (!name.isEmpty() && offhand.m_204117_(CreateFizz.CAPPED_SODA_CANS_TAG)) {
            if (!level.f_46443_) {
                offhand.m_41714_(Component.m_237113_(name));
                if (!player.m_150110_().f_35937_) {
                    label.m_41774_(1);
                }
            }
            return InteractionResultHolder.m_19092_(label, level.f_46443_);
        }

        if (level.f_46443_) {
            // The nested lambda keeps the client-only class from being touched unless this runs on
            // the client dist.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> LabelNameClient.open(label));
            return InteractionResultHolder.m_19092_(label, true);
        }

        // On the server with no name or no can in the off hand, the label does nothing.
        return InteractionResultHolder.m_19098_(label);
    }
}
