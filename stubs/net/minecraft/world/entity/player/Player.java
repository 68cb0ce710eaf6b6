// Stand-in for Minecraft's Player: hands backed by an inventory, food, abilities, persistent data and a view to look along.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    public final ItemStack[] items = new ItemStack[36];
    public int selected;
    public int foodLevel = 10;
    /** The horizontal direction the player looks in. */
    public Direction facing = Direction.NORTH;
    /** How far the player looks down from level, in degrees: 90 is straight down. */
    public float xRot;
    private final Abilities abilities = new Abilities();
    private final CompoundTag persistentData = new CompoundTag();
    private boolean shiftKeyDown;

    public Player(Level level) {
        super(level);
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override public ItemStack m_21205_() { return items[selected]; }

    @Override public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) items[selected] = stack;
        else super.m_21008_(hand, stack);
    }

    public Abilities m_150110_() { return abilities; }

    public CompoundTag getPersistentData() { return persistentData; }

    /** Forge's block reach: 4.5, or 5 in creative. */
    public double getBlockReach() { return abilities.f_35937_ ? 5.0 : 4.5; }

    /**
     * Walks the view from the eyes (1.62 above the feet) in small steps: the first block that is not air, or
     * not a fluid unless fluids are asked for, is hit on the face the ray came through; else a miss at the end.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean hitFluids) {
        double flat = Math.cos(Math.toRadians(xRot));
        double drop = Math.sin(Math.toRadians(xRot));
        Vec3 eye = position().m_82520_(0, 1.62, 0);
        BlockPos last = null;
        for (double t = 0; ; t += 0.01) {
            Vec3 at = eye.m_82520_(facing.m_122429_() * flat * t, -drop * t, facing.m_122431_() * flat * t);
            BlockPos pos = BlockPos.containing(at);
            Block block = m_9236_().m_8055_(pos).getBlock();
            if (t >= distance || block != Blocks.AIR && (hitFluids || !(block instanceof LiquidBlock))) {
                Direction face = Direction.UP;
                for (Direction d : Direction.values())
                    if (pos.relative(d).equals(last)) face = d;
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
    }

    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    /** Merges into matching stacks, then into empty slots; false if some is left over. */
    public boolean m_36356_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
                if (pass == 0 && !items[i].m_41619_() && ItemStack.isSameItemSameTags(items[i], stack)) {
                    int moved = Math.min(stack.m_41613_(), items[i].getMaxStackSize() - items[i].m_41613_());
                    items[i].setCount(items[i].m_41613_() + moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && items[i].m_41619_()) {
                    items[i] = stack.m_41777_();
                    stack.setCount(0);
                }
            }
        }
        return stack.m_41619_();
    }

    /** Throws the stack as an item entity at the player's eyes. */
    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.5, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    @Override public ItemStack eat(Level level, ItemStack stack) {
        if (stack.m_41720_().getFoodProperties() != null)
            foodLevel = Math.min(20, foodLevel + stack.m_41720_().getFoodProperties().nutrition());
        if (!abilities.f_35937_) stack.m_41774_(1);
        return stack;
    }

    /** One game tick: the START event, effects, each inventory stack's tick, the END event. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        tickEffects();
        for (int i = 0; i < items.length; i++)
            if (!items[i].m_41619_()) items[i].m_41720_().m_6883_(items[i], m_9236_(), this, i, i == selected);
        if (!m_21206_().m_41619_()) m_21206_().m_41720_().m_6883_(m_21206_(), m_9236_(), this, 0, false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
