/*
 * Drives the sodastreamer block and its block entity in a server level. Each test instance places
 * a sodastreamer facing east at POS, and each right-click goes straight to the block's m_6227_
 * with a hit on the top face. Lime powder adds fuel and an advanced pressure regulator chip speeds
 * the work up. A water bucket or a bottle, dropped as an item entity or held by an item handler
 * below, becomes its carbonated form after a run of level ticks. Results go to handlers below or
 * are thrown out as item entities. Most assertions read the block entity's saved tag ("Fuel",
 * "ProcessTime", "Processing" and more). The last test checks that loading and both sync paths
 * reproduce that tag exactly.
 */
package com.example.createfizz;

import static net.minecraft.core.Direction.EAST;
import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.SOUTH;
import static net.minecraft.core.Direction.UP;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.minecraft.world.InteractionResult.CONSUME;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import com.example.createfizz.block.SodastreamerBlock;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;

class SodastreamerTest extends TestGame {
    /**
     * drop spawns items at (0.5, 5.125, 0.5), the centre of this block just above its bottom.
     */
    private static final BlockPos POS = new BlockPos(0, 5, 0);
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh level holding a
     * freshly placed sodastreamer.
     */
    private final ServerLevel level = new ServerLevel();
    /**
     * This player is never added to the level, unlike TestGame.player(), so entity(i) indexes only
     * item entities.
     */
    private final Player player = new ServerPlayer(SERVER, level);
    private final Block block = CreateFizz.SODASTREAMER.get();

    SodastreamerTest() {
        placed(level);
    }

    /** A chest-like block entity of the game, the given number of blocks under the sodastreamer; it fills empty slots only. */
    private final class Chest extends BlockEntity implements IItemHandler {
        /**
         * The live array: tests read its slots directly, and insertItem replaces elements, so
         * identity checks such as slots[0] == other hold.
         */
        final ItemStack[] slots;

        Chest(int below, ItemStack... slots) {
            // The type and air state only serve to construct the entity; what matters is the
            // position, below blocks under POS.
            super(CreateFizz.SODASTREAMER_BE.get(), POS.m_6625_(below), Blocks.AIR.m_49966_());
            this.slots = slots;
            level.setBlockEntity(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
            // Offers the item handler capability on every side and nothing else.
            return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> (T) this) : LazyOptional.empty();
        }

        @Override public int getSlots() { return slots.length; }

        @Override public ItemStack getStackInSlot(int slot) { return slots[slot]; }

        @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Only an empty slot takes a stack, and it takes the whole stack without merging.
            // Returning the input unchanged means the insert was refused.
            if (!slots[slot].m_41619_()) return stack;
            if (!simulate) slots[slot] = stack;
            return ItemStack.f_41583_;
        }

        @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Takes at most what the slot holds: asking for 1 from six buckets returns one bucket
            // and leaves five. A simulated call leaves the slot untouched.
            ItemStack taken = slots[slot].m_255036_(Math.min(amount, slots[slot].m_41613_()));
            if (!simulate) slots[slot].m_41774_(taken.m_41613_());
            return taken;
        }
    }

    private static boolean is(ItemStack stack, RegistryObject<Item> item) { return stack.m_150930_(item.get()); }

    private static ItemStack bottle(Potion potion) { return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion); }

    private static ItemStack bucket() { return new ItemStack(Items.f_42447_); }

    private static BlockEntity blockEntity(Level in) { return in.m_7702_(POS); }

    private static CompoundTag saved(Level in) { return blockEntity(in).saveWithoutMetadata(); }

    private Level placed(Level in) {
        in.m_7731_(POS, block.m_49966_().m_61124_(SodastreamerBlock.FACING, EAST), 3);
        return in;
    }

    private InteractionResult use(Player who, InteractionHand hand, ItemStack held) {
        who.m_21008_(hand, held);
        // Reads the state from the player's own level, so the same helper also drives the client
        // levels in rightClickRules.
        return block.m_6227_(who.m_9236_().m_8055_(POS), who.m_9236_(), POS, who, hand, hit(POS, UP));
    }

    private InteractionResult click(ItemStack held) { return use(player, MAIN_HAND, held); }

    private void addFuel(int amount) {
        // Clicks until the stack is empty; since each click uses one powder, fuel rises by amount.
        for (ItemStack lime = stack(CreateFizz.LIME_POWDER, amount); !lime.m_41619_(); ) click(lime);
    }

    /**
     * Fuel is read from the saved tag, not from a field.
     */
    private int fuel() { return saved(level).m_128451_("Fuel"); }

    private void run(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    private void drop(ItemStack stack) { level.m_7967_(new ItemEntity(level, 0.5, 5.125, 0.5, stack)); }

    /**
     * Indexes the level's entity list in the order entities were added.
     */
    private ItemEntity entity(int index) { return (ItemEntity) level.getEntities().get(index); }

    /**
     * A Set makes the comparison ignore box order; the getter and context are passed as null.
     */
    private Set<AABB> outline(BlockState state) { return Set.copyOf(block.m_5940_(state, null, POS, null).toAabbs()); }

    @Test
    void placingFacesThePlayer() {
        ServerPlayer placer = player();
        ItemStack item = stack(CreateFizz.SODASTREAMER_ITEM, 2);
        // The placed block's FACING equals the player's facing, EAST here, and the stack of two
        // drops to one.
        placer.facing = EAST;
        placer.m_21008_(MAIN_HAND, item);
        ((BlockItem) item.m_41720_()).place(new BlockPlaceContext(placer, MAIN_HAND, hit(POS.m_7495_(), UP)));
        assertEquals(block.m_49966_().m_61124_(SodastreamerBlock.FACING, EAST), placer.m_9236_().m_8055_(POS));
        assertTrue(blockEntity(placer.m_9236_()).getType() == CreateFizz.SODASTREAMER_BE.get() && item.m_41613_() == 1);
    }

    @Test
    void shapesTurnWithTheFacingAndMirrorsTurnItAround() {
        BlockState state = block.m_49966_();
        // The unturned outline has five boxes, one of them a slab along the low-z edge, 0.875 high
        // and 0.125 deep.
        assertTrue(outline(state).size() == 5 && outline(state).contains(new AABB(0, 0, 0, 1, 0.875, 0.125)));
        // A quarter turn clockwise takes (x, z) to (1 - z, x); the collision shape follows the outline.
        for (int i = 0; i < 4; i++, state = state.m_60717_(Rotation.CLOCKWISE_90))
            assertEquals(Set.copyOf(outline(state).stream()
                    .map(a -> new AABB(1 - a.maxZ(), a.minY(), a.minX(), 1 - a.minZ(), a.maxY(), a.maxX())).toList()),
                Set.copyOf(block.m_5939_(state.m_60717_(Rotation.CLOCKWISE_90), null, POS, null).toAabbs()));
        // After four quarter turns the state is back to its start. Mirroring it LEFT_RIGHT gives
        // SOUTH and FRONT_BACK gives NORTH.
        assertEquals(List.of(SOUTH, NORTH), List.of(state.mirror(Mirror.LEFT_RIGHT).m_61143_(SodastreamerBlock.FACING),
            state.mirror(Mirror.FRONT_BACK).m_61143_(SodastreamerBlock.FACING)));
    }

    @Test
    void limePowderAddsOneFuel() {
        ItemStack lime = stack(CreateFizz.LIME_POWDER, 5);
        // One click uses one of five powders, gives one fuel and returns CONSUME.
        assertEquals(List.of(CONSUME, 4, 1), List.of(click(lime), lime.m_41613_(), fuel()));
    }

    @Test
    void rightClickRules() {
        ItemStack lime = stack(CreateFizz.LIME_POWDER, 64);
        ItemStack chips = stack(CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP, 2);
        // With the player's f_35937_ ability set, the first click adds fuel without using powder.
        player.m_150110_().f_35937_ = true;
        click(lime);
        player.m_150110_().f_35937_ = false;
        for (int i = 0; i < 64; i++) click(lime);
        // Worked count: 1 free fuel, then 63 clicks use 63 powders to reach 64 fuel, and the 64th
        // click is refused, leaving 1.
        assertEquals(1, lime.m_41613_(), "one free in creative, 63 used, then refused at 64");
        // The first chip is installed; the second click still returns CONSUME but takes no chip,
        // so one of two is left.
        assertEquals(List.of(CONSUME, CONSUME, 1), List.of(click(chips), click(chips), chips.m_41613_()));

        drop(bucket());
        // One tick lets the block take the dropped bucket and start processing.
        level.tick();
        player.setShiftKeyDown(true);
        // Every inventory slot holds the lime stack, so the player has no room for a removed chip.
        Arrays.fill(player.items, lime);
        // Sneaking with an empty off hand while processing returns CONSUME but adds no item
        // entity.
        assertEquals(List.of(CONSUME, 1), List.of(use(player, OFF_HAND, ItemStack.f_41583_), level.getEntities().size()),
            "refused while processing");
        run(40);
        use(player, OFF_HAND, ItemStack.f_41583_);
        // Once processing has finished, the chip is removed and, with no room, dropped as the
        // third item entity.
        assertTrue(is(entity(2).m_32055_(), CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP), "dropped from a full inventory");
        click(chips);
        // After the chip is reinstalled, an empty main hand takes it back into the first inventory
        // slot.
        assertTrue(click(ItemStack.f_41583_) == CONSUME && is(player.items[0], CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP));

        Level client = placed(new Level(true));
        Player local = new Player(client);
        CompoundTag before = saved(client);
        assertTrue(use(local, MAIN_HAND, chips = stack(CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP, 3)) == SUCCESS
            && before.equals(saved(client)));
        click(player.items[0]);
        // Copies the server's state, chip included, to the client through the update tag, so the
        // sneaking removals below have something to act on.
        blockEntity(client).handleUpdateTag(blockEntity(level).m_5995_());
        before = saved(client);
        local.setShiftKeyDown(true);
        // On the client, powder and sneaking with an empty hand return SUCCESS, and a bucket
        // returns PASS there as on the server.
        assertEquals(List.of(SUCCESS, SUCCESS, PASS, PASS), List.of(use(local, MAIN_HAND, lime = stack(CreateFizz.LIME_POWDER, 3)),
            use(local, OFF_HAND, ItemStack.f_41583_), use(local, MAIN_HAND, bucket()), click(bucket())));
        assertTrue(lime.m_41613_() == 3 && chips.m_41613_() == 3 && before.equals(saved(client)), "the client changes nothing");
    }

    @Test
    void carbonatesAWaterBucketAndThrowsItOutOfTheFront() {
        addFuel(1);
        drop(bucket());
        // Without the chip, a dropped bucket is consumed at once and its carbonated form appears
        // only on the 40th tick.
        run(39);
        assertTrue(!entity(0).m_6084_() && level.getEntities().size() == 1);
        level.tick();
        ItemEntity out = entity(1);
        // The output used the single fuel, played two sounds and spawned particles.
        assertTrue(is(out.m_32055_(), CreateFizz.CARBONATED_WATER_BUCKET) && fuel() == 0 && level.sounds.size() == 2
            && !level.particles.isEmpty());
        // With FACING EAST the output leaves on the negative-x side: x = 0.5 - 0.65 = -0.15 at
        // height 5.3, moving -0.12 in x and rising 0.08.
        assertEquals(List.of(new Vec3(0.5 - 0.65, 5.3, 0.5), new Vec3(-0.12, 0.08, 0)), List.of(out.position(), out.getDeltaMovement()));
    }

    @Test
    void inputAndOutputGoTwoBelowThenBelowThenTheFloor() {
        addFuel(4);
        ItemStack other = bottle(Potions.EMPTY);
        ItemStack bottles = bottle(Potions.f_43599_);
        Chest twoBelow = new Chest(2, other, bottle(Potions.f_43599_));
        Chest below = new Chest(1, bucket());
        bottles.setCount(2);
        drop(bottles);
        run(41);
        // The f_43599_ bottle in slot 1 two blocks down was the first input. Its slot, shrunk to
        // empty, then took the output. Slot 0's Potions.EMPTY bottle was passed over, and the
        // bucket one block down has already been taken as the next input.
        assertTrue(is(twoBelow.slots[1], CreateFizz.CARBONATED_WATER_BOTTLE) && below.slots[0].m_41619_());
        run(40);
        // The bucket's output went back into its emptied slot one block down, and one bottle has
        // been taken from the dropped stack.
        assertTrue(is(below.slots[0], CreateFizz.CARBONATED_WATER_BUCKET) && bottles.m_41613_() == 1);
        run(80);
        // With both handlers full, later outputs land on the floor as item entities. The dropped
        // stack is used up, and slot 0 still holds the same Potions.EMPTY bottle with count 1.
        assertTrue(!entity(0).m_6084_() && is(entity(2).m_32055_(), CreateFizz.CARBONATED_WATER_BOTTLE)
            && level.getEntities().size() == 3 && twoBelow.slots[0] == other && other.m_41613_() == 1, "another potion is left alone");
    }

    @Test
    void theChipHalvesTheTimeAndTakesOneFuelPerFourOutputsAndNoFuelRestarts() {
        click(stack(CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP, 1));
        addFuel(2);
        Chest twoBelow = new Chest(2, bucket(), ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_,
            ItemStack.f_41583_);
        twoBelow.slots[0].setCount(6);
        run(80);
        // With the chip one item takes 20 ticks, so 80 ticks fill slots 1 to 4 (80 / 20 = 4
        // outputs) for one fuel, 2 to 1.
        assertTrue(is(twoBelow.slots[4], CreateFizz.CARBONATED_WATER_BUCKET) && fuel() == 1);
        run(21);
        // The fifth output takes the second fuel.
        assertTrue(is(twoBelow.slots[5], CreateFizz.CARBONATED_WATER_BUCKET) && fuel() == 0);
        CompoundTag tag = saved(level);
        tag.m_128405_("ProcessTime", 19);
        // Loading a tag with ProcessTime 19 and no fuel, then ticking once, resets ProcessTime to
        // 0 instead of finishing.
        blockEntity(level).m_142466_(tag);
        level.tick();
        assertEquals(0, saved(level).m_128451_("ProcessTime"));
    }

    @Test
    void savingLoadingAndSyncKeepTheState() {
        click(stack(CreateFizz.ADVANCED_PRESSURE_REGULATOR_CHIP, 1));
        addFuel(3);
        drop(bucket());
        drop(bucket());
        run(25);
        CompoundTag tag = saved(level);
        // After 25 ticks with the chip, the first bucket is done and the second is held with
        // ProcessTime 5. One of three fuels is spent, and EfficiencyCounter reads 3.
        assertEquals(List.of("minecraft:f_42447_", true, true, 5, 2, 3), List.of(tag.m_128469_("Held").m_128461_("id"),
            tag.m_128471_("Processing"), tag.m_128471_("HasAdvancedRegulator"), tag.m_128451_("ProcessTime"), fuel(),
            tag.m_128451_("EfficiencyCounter")));
        Level loaded = placed(new ServerLevel());
        Level byTag = placed(new Level(true));
        Level byPacket = placed(new Level(true));
        blockEntity(loaded).m_142466_(tag);
        blockEntity(byTag).handleUpdateTag(blockEntity(level).m_5995_());
        blockEntity(byPacket).onDataPacket(null, (ClientboundBlockEntityDataPacket) blockEntity(level).m_58483_());
        // A saved-tag load, the update tag and the data packet must each rebuild exactly the saved
        // tag, so every saved field also travels in both sync paths.
        assertEquals(List.of(tag, tag, tag), List.of(saved(loaded), saved(byTag), saved(byPacket)));
    }
}
