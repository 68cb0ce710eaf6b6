/*
 * Runs a single-slot carbonating machine on the server tick. Each tick it pulls one water bucket
 * or water bottle, either from an item handler two blocks or one block below or from a dropped
 * item just under the block, then counts progress ticks while fuel lasts and spawns bubble
 * particles in front. On completion it turns the input into the carbonated bucket or bottle and
 * pushes it into a handler below, or else throws it out as an item entity in front. Held stack,
 * progress, fuel and regulator state are saved to NBT, and the update tag and packet overrides
 * copy them to clients after each notifyUpdate.
 */
package com.example.createfizz.block.entity;

import com.example.createfizz.CreateFizz;
import com.example.createfizz.block.SodastreamerBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class SodastreamerBlockEntity extends BlockEntity {

    /**
     * One stack serves as both pending input and finished output; the machine never holds more
     * than one item at a time.
     */
    private ItemStack held = ItemStack.f_41583_;

    private boolean processing = false;
    private int processTime = 0;

    private static final int BASE_PROCESS_TIME = 40; // 2s (base)
    private static final int MAX_FUEL = 64;

    private int fuel = 0;
    private boolean hasAdvancedRegulator = false;
    /**
     * Only read while the advanced regulator is installed: a completed output costs one fuel when
     * this is at or below zero and resets it to 3, otherwise it just counts down.
     */
    private int efficiencyCounter = 0;

    public SodastreamerBlockEntity(BlockPos pos, BlockState state) {
        super(CreateFizz.SODASTREAMER_BE.get(), pos, state);
    }

    /**
     * Order matters: intake runs first, so a tick with nothing held and nothing to pull returns
     * before fuel or progress is touched.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, SodastreamerBlockEntity be) {
        // The handler below is checked before dropped items, so piped input wins over loose items.
        if (be.held.m_41619_()) {
            be.tryTakeFromBelow(level, pos);

            if (be.held.m_41619_()) {
                be.tryTakeDroppedItem(level, pos, state);

                if (be.held.m_41619_()) return;
            }
        }

        // Running out of fuel discards partial progress, so a half-finished item restarts from
        // zero once fuel is added.
        if (be.fuel <= 0) {
            be.processing = false;
            be.processTime = 0;
            return;
        }

        // startProcessing plays its start sound only on the first fuelled tick; later ticks skip
        // it because processing is already true.
        if (!be.processing) be.startProcessing();
        be.processing = true;
        be.processTime++;

        if (level instanceof ServerLevel serverLevel) {
            Direction facing = state.m_61143_(SodastreamerBlock.FACING);
            // The opposite of FACING is treated as the front, so particles appear 0.35 blocks from
            // the centre on that side.
            Direction front = facing.m_122424_();

            double x = pos.m_123341_() + 0.5 + front.m_122429_() * 0.35;
            double y = pos.m_123342_() + 0.45;
            double z = pos.m_123343_() + 0.5 + front.m_122431_() * 0.35;

            sendBubbles(serverLevel, x, y, z);
        }

        // With the regulator this fires on the 20th fuelled tick, without it on the 40th, about
        // one or two seconds.
        if (be.processTime >= be.getMaxProcessTime()) {
            be.finishProcessing();
        }
    }

    private int getMaxProcessTime() {
        // Regulator halves the base time: 20 instead of BASE_PROCESS_TIME.
        return hasAdvancedRegulator ? 20 : BASE_PROCESS_TIME;
    }

    private static void sendBubbles(ServerLevel level, double x, double y, double z) {
        level.m_8767_(ParticleTypes.f_123795_, x, y, z, 20, 0.28, 0.14, 0.28, 0.025);
        level.m_8767_(ParticleTypes.f_123772_, x, y + 0.18, z, 7, 0.2, 0.1, 0.2, 0.01);
    }

    private static void sendBubbleBurst(ServerLevel level, double x, double y, double z) {
        level.m_8767_(ParticleTypes.f_123795_, x, y, z, 85, 0.42, 0.2, 0.42, 0.055);
        level.m_8767_(ParticleTypes.f_123772_, x, y + 0.25, z, 28, 0.32, 0.16, 0.32, 0.02);
    }


    /**
     * Client levels are skipped so only the server consumes world items. The box is 0.7 wide and
     * spans 0.4 below to 0.4 above a point 0.15 under the block's base, so it catches items
     * resting on top of the block below.
     */
    private void tryTakeDroppedItem(Level level, BlockPos pos, BlockState state) {
        if (level.f_46443_) return;

        double cx = pos.m_123341_() + 0.5;
        double cy = pos.m_123342_() - 0.15;
        double cz = pos.m_123343_() + 0.5;
        AABB box = new AABB(cx - 0.35, cy - 0.25, cz - 0.35, cx + 0.35, cy + 0.55, cz + 0.35);

        List<ItemEntity> items = level.m_6443_(ItemEntity.class, box, e -> e != null && e.m_6084_());

        for (ItemEntity itemEntity : items) {
            ItemStack stack = itemEntity.m_32055_();
            if (stack.m_41619_()) continue;

            boolean isWaterBucket = stack.m_150930_(Items.f_42447_);
            // Only a bottle whose potion is the plain water potion qualifies; other potions in the
            // same item are ignored.
            boolean isWaterBottle = stack.m_150930_(Items.f_42589_) && PotionUtils.m_43579_(stack) == Potions.f_43599_;

            if (!isWaterBucket && !isWaterBottle) continue;

            // Input is taken before the source entity is changed, so the held slot is filled even
            // if the entity then disappears.
            insertInput(stack.m_255036_(1)); // 즉시 삽입 우선

            // A stack of several bottles loses one and keeps its entity; a bucket or the last
            // bottle removes the entity. The return after the first match means at most one item
            // is taken per tick.
            if (isWaterBottle && stack.m_41613_() > 1) {
                stack.m_41774_(1);
                itemEntity.m_32045_(stack);
            } else {
                itemEntity.m_146870_();
            }
            return;
        }
    }

    /**
     * Output is chosen from the held input; anything other than a water bucket or water bottle
     * yields no output, no fuel use and only a progress reset.
     */
    private void finishProcessing() {
        ItemStack out = ItemStack.f_41583_;

        if (held.m_150930_(Items.f_42447_)) {
            out = new ItemStack(CreateFizz.CARBONATED_WATER_BUCKET.get());
        } else if (held.m_150930_(Items.f_42589_) && PotionUtils.m_43579_(held) == Potions.f_43599_) {
            out = new ItemStack(CreateFizz.CARBONATED_WATER_BOTTLE.get());
        }

        if (!out.m_41619_()) {
            // Regulator example: counter starts at 0, so the first output costs fuel and sets 3,
            // the next three count down to 0, and the fifth costs fuel again, one fuel per four
            // outputs.
            if (hasAdvancedRegulator) {
                if (efficiencyCounter <= 0) {
                    efficiencyCounter = 3;
                    fuel = Math.max(0, fuel - 1);
                } else {
                    efficiencyCounter--;
                }
            } else {
                fuel = Math.max(0, fuel - 1);
            }
        }

        // Only a server level gets effects, delivery or dropping; on any other level the result
        // stays in held for extractOutput.
        if (!out.m_41619_() && f_58857_ instanceof ServerLevel serverLevel) {

            BlockState state = m_58900_();
            Direction facing = state.m_61143_(SodastreamerBlock.FACING);
            Direction front = facing.m_122424_();


            double burstX = f_58858_.m_123341_() + 0.5 + front.m_122429_() * 0.35;
            double burstY = f_58858_.m_123342_() + 0.45;
            double burstZ = f_58858_.m_123343_() + 0.5 + front.m_122431_() * 0.35;

            sendBubbleBurst(serverLevel, burstX, burstY, burstZ);


            serverLevel.m_5594_(null, f_58858_, SoundEvents.f_11772_, SoundSource.BLOCKS, 1.0f, 1.0f);

            // Successful delivery below needs its own reset and sync because it returns before the
            // shared reset at the end.
            if (tryInsertToBelow(serverLevel, f_58858_, out)) {
                held = ItemStack.f_41583_;
                processing = false;
                processTime = 0;
                notifyUpdate();
                return;
            }

            // The fallback drop spawns 0.65 blocks out on the front side, lower than the
            // particles, and is pushed outward at 0.12 per tick with a slight upward lift.
            double x = f_58858_.m_123341_() + 0.5 + front.m_122429_() * 0.65;
            double y = f_58858_.m_123342_() + 0.30;
            double z = f_58858_.m_123343_() + 0.5 + front.m_122431_() * 0.65;
            ItemEntity drop = new ItemEntity(serverLevel, x, y, z, out);
            drop.m_32060_();
            drop.m_20334_(front.m_122429_() * 0.12, 0.08, front.m_122431_() * 0.12);
            serverLevel.m_7967_(drop);
            held = ItemStack.f_41583_;

        } else if (!out.m_41619_()) {
            held = out;
        }

        processing = false;
        processTime = 0;
        notifyUpdate();
    }

    /**
     * Rejects non-positive amounts and a full tank, otherwise clamps at MAX_FUEL: fuel 60 plus 10
     * becomes 64 and returns true, while a further call at 64 returns false.
     */
    public boolean addFuel(int amount) {
        if (amount <= 0) return false;
        if (fuel >= MAX_FUEL) return false;
        fuel = Math.min(MAX_FUEL, fuel + amount);
        notifyUpdate();
        return true;
    }

    /**
     * Resetting the counter makes the first output after installation consume fuel.
     */
    public boolean installAdvancedRegulator() {
        if (hasAdvancedRegulator) return false;
        hasAdvancedRegulator = true;
        efficiencyCounter = 0;
        notifyUpdate();
        return true;
    }

    /**
     * Removal is refused mid-process; the caller gets the chip stack only when one was actually
     * installed, and an empty stack otherwise.
     */
    public ItemStack removeAdvancedRegulator() {
        if (processing) return ItemStack.f_41583_;
        if (!hasAdvancedRegulator) return ItemStack.f_41583_;

        hasAdvancedRegulator = false;
        efficiencyCounter = 0;
        notifyUpdate();

        return new ItemStack(CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP.get());
    }

    public boolean isEmpty() {
        return held.m_41619_();
    }

    /**
     * Replacing the held item always restarts progress from zero.
     */
    public void insertInput(ItemStack stack) {
        held = stack.m_255036_(1);
        processing = false;
        processTime = 0;
        notifyUpdate();
    }

    public void startProcessing() {
        if (processing) return;
        processing = true;

        if (f_58857_ instanceof ServerLevel serverLevel) {
            serverLevel.m_5594_(null, f_58858_, SoundEvents.f_11772_, SoundSource.BLOCKS, 0.6f, 1.3f);
        }

        notifyUpdate();
    }

    /**
     * Refused while processing; otherwise hands over whatever is held, input or output, and clears
     * the slot.
     */
    public ItemStack extractOutput() {
        if (processing || held.m_41619_()) return ItemStack.f_41583_;
        ItemStack result = held;
        held = ItemStack.f_41583_;
        notifyUpdate();
        return result;
    }

    public ItemStack getHeld() {
        return held;
    }

    /**
     * The block two below is tried before the block directly below.
     */
    private void tryTakeFromBelow(Level level, BlockPos pos) {
        if (level.f_46443_) return;
        if (!held.m_41619_()) return;

        ItemStack extracted = tryExtractAt(level, pos.m_6625_(2));

        if (extracted.m_41619_()) {
            extracted = tryExtractAt(level, pos.m_7495_());
        }

        if (!extracted.m_41619_()) {
            insertInput(extracted);
        }
    }

    /**
     * The handler exposed on the upper side is tried first, then the side-less handler.
     */
    private static ItemStack tryExtractAt(Level level, BlockPos targetPos) {
        BlockEntity target = level.m_7702_(targetPos);
        if (target == null) return ItemStack.f_41583_;

        ItemStack extracted = target.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP)
                .map(SodastreamerBlockEntity::extractCarbonatable)
                .orElse(ItemStack.f_41583_);

        if (!extracted.m_41619_()) return extracted;

        return target.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .map(SodastreamerBlockEntity::extractCarbonatable)
                .orElse(ItemStack.f_41583_);
    }

    /**
     * Each matching slot is first simulated, so a slot that would give nothing is passed over and
     * the next one is tried instead of returning an empty result.
     */
    private static ItemStack extractCarbonatable(IItemHandler handler) {
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack inSlot = handler.getStackInSlot(slot);
            if (inSlot.m_41619_()) continue;

            boolean isWaterBucket = inSlot.m_150930_(Items.f_42447_);
            boolean isWaterBottle = inSlot.m_150930_(Items.f_42589_) && PotionUtils.m_43579_(inSlot) == Potions.f_43599_;

            if (isWaterBucket || isWaterBottle) {
                ItemStack simulated = handler.extractItem(slot, 1, true);
                if (!simulated.m_41619_()) return handler.extractItem(slot, 1, false);
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * Delivery targets mirror intake: two blocks below first, then directly below.
     */
    private static boolean tryInsertToBelow(ServerLevel level, BlockPos pos, ItemStack stack) {
        if (tryInsertAt(level, pos.m_6625_(2), stack)) return true;
        return tryInsertAt(level, pos.m_7495_(), stack);
    }

    private static boolean tryInsertAt(ServerLevel level, BlockPos targetPos, ItemStack stack) {
        BlockEntity target = level.m_7702_(targetPos);
        if (target == null) return false;

        boolean inserted = target.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP)
                .map(handler -> tryInsertAll(handler, stack))
                .orElse(false);

        if (inserted) return true;

        return target.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .map(handler -> tryInsertAll(handler, stack))
                .orElse(false);
    }

    /**
     * The remainder from each slot is fed to the next; true is returned only once nothing is left.
     */
    private static boolean tryInsertAll(IItemHandler handler, ItemStack stack) {
        ItemStack remaining = stack.m_41777_();
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            remaining = handler.insertItem(slot, remaining, false);
            if (remaining.m_41619_()) return true;
        }
        return false;
    }

    /**
     * Does nothing without a level or on the client; on the server it marks the entity changed and
     * sends a block update so clients reload the saved tag.
     */
    private void notifyUpdate() {
        if (f_58857_ == null || f_58857_.f_46443_) return;
        m_6596_();
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        // Held is written only when something is held; loading falls back to an empty stack when
        // the key is missing.
        if (!held.m_41619_()) tag.m_128365_("Held", held.m_41739_(new CompoundTag()));

        tag.m_128379_("Processing", processing);
        tag.m_128405_("ProcessTime", processTime);

        tag.m_128405_("Fuel", fuel);
        tag.m_128379_("HasAdvancedRegulator", hasAdvancedRegulator);
        tag.m_128405_("EfficiencyCounter", efficiencyCounter);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // A missing or differently typed Held entry leaves the slot empty rather than keeping the
        // old stack.
        if (tag.m_128425_("Held", 10)) held = ItemStack.m_41712_(tag.m_128469_("Held"));
        else held = ItemStack.f_41583_;

        processing = tag.m_128471_("Processing");
        processTime = tag.m_128451_("ProcessTime");

        fuel = tag.m_128451_("Fuel");
        hasAdvancedRegulator = tag.m_128471_("HasAdvancedRegulator");
        efficiencyCounter = tag.m_128451_("EfficiencyCounter");
    }

    /**
     * The client update tag is the full save data, so clients see fuel, progress and regulator
     * state as well as the held item.
     */
    @Override public CompoundTag m_5995_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
    @Override public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    @Override public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }
    /**
     * A packet without a tag is ignored so the client keeps its last known state.
     */
    @Override public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) { CompoundTag tag = pkt.m_131708_(); if (tag != null) m_142466_(tag); }
}
