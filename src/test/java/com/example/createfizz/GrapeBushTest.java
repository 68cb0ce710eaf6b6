/*
 * Tests the grape bush and the grapes item: drops by age when picked, the age after picking,
 * unripe and client cases, pick-block, and planting and eating grapes. pick sets a bush of the
 * given age at POS, right-clicks it through m_6227_, asserts the returned result and then sums the
 * counts of item entities added during the click, checking that each is grapes.
 */
package com.example.createfizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;

class GrapeBushTest extends TestGame {
    private static final BlockPos POS = new BlockPos(3, 64, 3);

    /** Right-clicks a bush of the given age; returns the result and the grapes dropped. */
    private static int pick(Player player, int age, ItemStack held, InteractionResult expected) {
        Level level = player.m_9236_();
        Block bush = CreateFizz.GRAPE_BUSH.get();
        level.m_7731_(POS, bush.m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, age), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // Entity count before the click; the entities after this index are taken as the ones this
        // click spawned.
        int before = level.getEntities().size();
        assertEquals(expected, bush.m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, TestGame.hit(POS, Direction.UP)));
        List<Entity> dropped = level.getEntities().subList(before, level.getEntities().size());
        assertTrue(dropped.stream().allMatch(e -> ((ItemEntity) e).m_32055_().m_150930_(CreateFizz.GRAPES.get())));
        return dropped.stream().mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    @Test
    void aRipeBushIsPickedAndGoesBackToAgeOne() {
        ServerPlayer player = TestGame.player();
        // Seeding the level's random makes the 40 rounds of picks repeatable.
        player.m_9236_().f_46441_.setSeed(1);
        Set<Integer> three = new TreeSet<>();
        Set<Integer> two = new TreeSet<>();
        // Each set collects every distinct drop total seen: age 3 must produce exactly 2, 3 and 4
        // and age 2 exactly 1 and 2, so a total outside these fails.
        for (int i = 0; i < 40; i++) {
            three.add(pick(player, 3, ItemStack.f_41583_, InteractionResult.CONSUME));
            two.add(pick(player, 2, ItemStack.f_41583_, InteractionResult.CONSUME));
        }
        assertEquals(Set.of(2, 3, 4), three);
        assertEquals(Set.of(1, 2), two);
        // The last pick in the loop was at age 2, and the bush is left at age 1.
        assertEquals(1, player.m_9236_().m_8055_(POS).m_61143_(SweetBerryBushBlock.f_57244_));
        // The first sound recorded on the level must be this one.
        assertEquals(SoundEvents.f_12457_, player.m_9236_().sounds.get(0).sound());
    }

    @Test
    void anUnripeBushOrAClientDropsNothing() {
        ServerPlayer player = TestGame.player();
        // Ages 0 and 1, both with an empty hand and with Items.f_42499_ held, must PASS and drop
        // nothing.
        for (int age = 0; age <= 1; age++) {
            assertEquals(0, pick(player, age, ItemStack.f_41583_, InteractionResult.PASS));
            assertEquals(0, pick(player, age, new ItemStack(Items.f_42499_), InteractionResult.PASS));
        }
        // On a client level a ripe bush returns SUCCESS but spawns no entities.
        assertEquals(0, pick(new Player(new Level(true)), 3, ItemStack.f_41583_, InteractionResult.SUCCESS));
    }

    @Test
    void pickBlockGivesGrapes() {
        BlockState ripe = CreateFizz.GRAPE_BUSH.get().m_49966_().m_61124_(SweetBerryBushBlock.f_57244_, 3);
        assertTrue(CreateFizz.GRAPE_BUSH.get().m_7397_(new Level(false), POS, ripe).m_150930_(CreateFizz.GRAPES.get()));
    }

    @Test
    void grapesPlantABushAndAreEatenLikeFood() {
        ServerPlayer player = TestGame.player();
        player.m_21008_(InteractionHand.MAIN_HAND, TestGame.stack(CreateFizz.GRAPES, 3));
        BlockItem grapes = (BlockItem) CreateFizz.GRAPES.get();
        // Placing against the top face of POS puts the bush at POS.above() at age 0.
        grapes.place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, TestGame.hit(POS, Direction.UP)));
        BlockState planted = player.m_9236_().m_8055_(POS.above());
        assertTrue(planted.m_60713_(CreateFizz.GRAPE_BUSH.get()));
        assertEquals(0, planted.m_61143_(SweetBerryBushBlock.f_57244_));
        assertEquals("item.createfizz.grapes", grapes.getDescriptionId());

        // From three grapes, placing and then m_5922_ each take one, leaving a stack of 1, and
        // foodLevel must end at 11.
        ItemStack rest = grapes.m_5922_(player.m_21205_(), player.m_9236_(), player);
        assertEquals(1, rest.m_41613_());
        assertEquals(11, player.foodLevel);
    }
}
