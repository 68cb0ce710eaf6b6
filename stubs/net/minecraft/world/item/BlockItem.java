// Stand-in for Minecraft's BlockItem: places its block where a player uses it.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() { return block; }

    @Override public String getDescriptionId() { return block.getDescriptionId(); }

    /** Sets the block's placement state one out from the clicked face; one item is used unless creative. */
    public InteractionResult place(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null) return InteractionResult.FAIL;
        context.getLevel().m_7731_(context.getClickedPos(), state, 11);
        if (!context.getPlayer().m_150110_().f_35937_) context.getItemInHand().m_41774_(1);
        return InteractionResult.m_19078_(context.getLevel().f_46443_);
    }
}
