/*
 * Horizontal-facing machine block that owns a SodastreamerBlockEntity. The facing is chosen at
 * placement, transformed by rotation and mirroring, and selects one of four precomputed open-box
 * shapes. Player interaction routes held items to the block entity: a regulator chip installs,
 * sneaking with an empty hand removes the regulator, and lime powder adds fuel. State changes
 * happen only where the level's f_46443_ flag is false, and a ticker is supplied only in that
 * case.
 */
package com.example.createfizz.block;

import com.example.createfizz.CreateFizz;
import com.example.createfizz.block.entity.SodastreamerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SodastreamerBlock extends Block implements EntityBlock {

    /**
     * This property must be registered in m_7926_ before the constructor or placement can set it
     * on a state.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    // ---- VoxelShapes ----
    // Block occupies lower portion: y 0 to ~14
    private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 2, 14),     // base plate
            Block.m_49796_(0, 0, 0, 2, 14, 14),     // left panel
            Block.m_49796_(14, 0, 0, 16, 14, 14),   // right panel
            Block.m_49796_(0, 0, 0, 16, 14, 2),     // back panel
            Block.m_49796_(0, 12, 0, 16, 14, 14)    // top
    );

    /**
     * Mirror of SHAPE_SOUTH on the z axis: the back panel is at z 14 to 16 and the strip at z 0 to
     * 2 is empty.
     */
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
            Block.m_49796_(0, 0, 2, 16, 2, 16),
            Block.m_49796_(0, 0, 2, 2, 14, 16),
            Block.m_49796_(14, 0, 2, 16, 14, 16),
            Block.m_49796_(0, 0, 14, 16, 14, 16),
            Block.m_49796_(0, 12, 2, 16, 14, 16)
    );

    /**
     * The back panel is at x 14 to 16, and the strip at x 0 to 2 is empty.
     */
    private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
            Block.m_49796_(2, 0, 0, 16, 2, 16),
            Block.m_49796_(2, 0, 0, 16, 14, 2),
            Block.m_49796_(2, 0, 14, 16, 14, 16),
            Block.m_49796_(14, 0, 0, 16, 14, 16),
            Block.m_49796_(2, 12, 0, 16, 14, 16)
    );

    /**
     * The back panel is at x 0 to 2, and the strip at x 14 to 16 is empty.
     */
    private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 14, 2, 16),
            Block.m_49796_(0, 0, 0, 14, 14, 2),
            Block.m_49796_(0, 0, 14, 14, 14, 16),
            Block.m_49796_(0, 0, 0, 2, 14, 16),
            Block.m_49796_(0, 12, 0, 14, 14, 16)
    );

    public SodastreamerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // NORTH is the facing for any state built from the default before placement overrides it.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Each facing maps to the shape named after its opposite direction. For example, NORTH
        // returns SHAPE_SOUTH, whose back panel lies on the north side at z 0 to 2.
        return switch (pState.m_61143_(FACING)) {
            case NORTH -> SHAPE_SOUTH;
            case SOUTH -> SHAPE_NORTH;
            case WEST -> SHAPE_EAST;
            case EAST -> SHAPE_WEST;
            default -> SHAPE_SOUTH;
        };
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Delegating keeps this second shape query identical to the one above for every facing.
        return m_5940_(pState, pLevel, pPos, pContext);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        Direction facing = pContext.m_8125_();
        return this.m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into a rotation for the current facing, then applied to the whole
        // state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);
        BlockEntity be = pLevel.m_7702_(pPos);
        // Branch order matters. A held chip always goes to install, even when sneaking, and only
        // an empty hand while sneaking reaches removal.
        if (be instanceof SodastreamerBlockEntity sodastreamerBE) {
            if (itemStack.m_150930_(CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP.get())) {
                if (!pLevel.f_46443_) {
                    // One chip is consumed only when the install call reports success and the
                    // player's f_35937_ ability flag is unset.
                    if (sodastreamerBE.installAdvancedRegulator() && !pPlayer.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }
                }
                return InteractionResult.m_19078_(pLevel.f_46443_);
            } else if (pPlayer.m_6144_() && itemStack.m_41619_()) {
                if (!pLevel.f_46443_) {
                    ItemStack removed = sodastreamerBE.removeAdvancedRegulator();
                    // An empty result means nothing was removed. A non-empty stack that m_36356_
                    // does not accept is handed to m_36176_ instead.
                    if (!removed.m_41619_() && !pPlayer.m_36356_(removed)) {
                        pPlayer.m_36176_(removed, false);
                    }
                }
                return InteractionResult.m_19078_(pLevel.f_46443_);
            } else if (itemStack.m_150930_(CreateFizz.LIME_POWDER.get())) {
                if (!pLevel.f_46443_) {
                    // Each click offers exactly one unit of fuel, and the powder is consumed only
                    // if addFuel returns true.
                    if (sodastreamerBE.addFuel(1) && !pPlayer.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }
                }
                return InteractionResult.m_19078_(pLevel.f_46443_);
            }
        }
        // PASS is also returned when the block entity at this position is missing or of another
        // type.
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new SodastreamerBlockEntity(pPos, pState);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // With f_46443_ true there is no ticker, so serverTick runs only where that flag is false.
        if (pLevel.f_46443_) return null;
        // The type check makes the cast in the lambda hold, since only SODASTREAMER_BE instances
        // get this ticker.
        return pBlockEntityType == CreateFizz.SODASTREAMER_BE.get()
                ? (lvl, p, st, be) -> SodastreamerBlockEntity.serverTick(lvl, p, st, (SodastreamerBlockEntity) be)
                : null;
    }
}
