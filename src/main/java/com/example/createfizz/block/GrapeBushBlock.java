/*
 * Harvestable grape bush built on the sweet berry bush: interacting with a bush whose inherited
 * age property is above 1 drops a random stack of grapes, plays a sound and sets the age back to
 * 1, while younger bushes fall through to the parent's handling. Cloning the block gives one
 * grapes item.
 */
package com.example.createfizz.block;

import com.example.createfizz.CreateFizz;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class GrapeBushBlock extends SweetBerryBushBlock {

    public GrapeBushBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // The age read here decides the branch: 2 and 3 are harvested, while 0 and 1 go to the
        // parent.
        int age = pState.m_61143_(f_57244_);
        
        // ここでは Stage 2 (実)または Stage 3 (熟) を収穫対象とする
        if (age > 1) {
            // Stage 3 drops 2 to 4 grapes (2 plus a roll of 0..2), stage 2 drops 1 to 2 (1 plus a
            // roll of 0..1); the roll bound is max - min + 1.
            int min = age == 3 ? 2 : 1; // 熟していると多め
            int max = age == 3 ? 4 : 2;
            m_49840_(pLevel, pPos, new ItemStack(CreateFizz.GRAPES.get(), min + pLevel.f_46441_.m_188503_(max - min + 1)));
            pLevel.m_5594_(null, pPos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 0.8F + pLevel.f_46441_.m_188501_() * 0.4F);
            // Setting the age to 1 rather than 0 keeps the bush one stage from fruiting again; the
            // final 2 is the update flag passed to m_7731_.
            pLevel.m_7731_(pPos, pState.m_61124_(f_57244_, 1), 2); // 成長リセット
            // The result depends on the level's f_46443_ flag, so each side of the interaction
            // reports the same harvest.
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
        
        // 骨粉などのイベントはSuperに任せる
        if (itemstack.m_150930_(Items.f_42499_)) { // BONE_MEAL
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
        
        // Both this line and the bone meal branch hand the call to the parent unchanged.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // Always a single grapes stack, whatever the state's age.
        return new ItemStack(CreateFizz.GRAPES.get());
    }
}
