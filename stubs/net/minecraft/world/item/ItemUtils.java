// Stand-in for Minecraft's ItemUtils: trading one held item for a filled one.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    /** Returns what the hand should hold afterwards. */
    public static ItemStack m_41813_(ItemStack held, Player player, ItemStack filled) {
        if (player.m_150110_().f_35937_) {
            player.m_36356_(filled);
            return held;
        }
        held.m_41774_(1);
        if (held.m_41619_()) return filled;
        if (!player.m_36356_(filled)) player.m_36176_(filled, false);
        return held;
    }
}
