/*
 * Tests the energy-charged war axe: its durability, damage and repair check, the effect it gives
 * while held, which enchantment categories the table accepts, how hits wear it down, and the
 * overlay drawn on the client. Each test gets new stacks from axe() and players from TestGame. The
 * overlay test changes the shared client's player and its off hand, and puts both back in a
 * finally block.
 */
package com.example.createfizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;

class AxeTest extends TestGame {
    /**
     * Every call makes a new one-item stack, so changing one result never changes another; the
     * off-hand check passes a different stack from the one held.
     */
    private static ItemStack axe() { return TestGame.stack(CreateFizz.ENERGY_CHARGED_WAR_AXE, 1); }

    @Test
    void theAxeHasItsTiersUsesDamageAndRepairIngot() {
        // The cast requires the registered item to be a SwordItem; any other type fails the test
        // with a ClassCastException.
        SwordItem item = (SwordItem) CreateFizz.ENERGY_CHARGED_WAR_AXE.get();
        // 1250 uses is the limit that the breaking test approaches from a damage of 1248.
        assertEquals(1250, item.getMaxDamage());
        assertEquals(14.0f, item.getDamage());
        // m_6832_ must return true for the charged aluminium ingot and false for the plain one.
        assertTrue(item.m_6832_(axe(), TestGame.stack(CreateFizz.ENERGY_CHARGED_ALUMINIUM_INGOT, 1)));
        assertFalse(item.m_6832_(axe(), TestGame.stack(CreateFizz.ALUMINIUM_INGOT, 1)));
    }

    @Test
    void heldInEitherHandOnTheServerEachTickGivesTheEffect() {
        ServerPlayer player = TestGame.player();
        player.m_21008_(InteractionHand.MAIN_HAND, axe());
        player.tick();
        MobEffectInstance effect = player.getEffect(MobEffects.f_19596_);
        // One tick with the axe in the main hand must leave the effect at duration 10 and
        // amplifier 0; both are compared as one list so a failure shows both.
        assertEquals(List.of(10, 0), List.of(effect.duration(), effect.amplifier()));

        // A second player holding the axe only in the off hand shows that hand is enough on its
        // own.
        ServerPlayer offHand = TestGame.player();
        offHand.m_21008_(InteractionHand.OFF_HAND, axe());
        offHand.tick();
        assertEquals(10, offHand.getEffect(MobEffects.f_19596_).duration());
    }

    @Test
    void anAxeElsewhereInTheInventoryOrOnTheClientGivesNothing() {
        ServerPlayer player = TestGame.player();
        // An axe in inventory slot 5 followed by a tick must give nothing, so the effect depends
        // on the hand slots and not the whole inventory.
        player.items[5] = axe();
        player.tick();
        player.m_21008_(InteractionHand.OFF_HAND, axe());
        // Calls the item's m_6883_ directly with a separate axe() stack while the off hand holds
        // another; the effect must still be absent.
        axe().m_41720_().m_6883_(axe(), player.m_9236_(), player, 0, false);
        assertNull(player.getEffect(MobEffects.f_19596_), "neither a stack elsewhere nor a copy of the off-hand one");

        // Level(true) makes a client-side level; a player there who ticks with the axe in the main
        // hand must get no effect.
        Player client = new Player(new Level(true));
        client.m_21008_(InteractionHand.MAIN_HAND, axe());
        client.tick();
        assertNull(client.getEffect(MobEffects.f_19596_));
    }

    @Test
    void theEnchantingTableTakesWeaponBreakableAndVanishableOnly() {
        for (EnchantmentCategory category : EnchantmentCategory.values()) {
            // One anonymous Enchantment per category; every category except DIGGER is expected to
            // be accepted, and the category name is the failure message.
            Enchantment enchantment = new Enchantment(category) { };
            assertEquals(category != EnchantmentCategory.DIGGER, axe().m_41720_().canApplyAtEnchantingTable(axe(), enchantment), category.name());
        }
    }

    @Test
    void eachHitTakesOneUseAndTheLastBreaksIt() {
        ServerPlayer player = TestGame.player();
        ItemStack stack = axe();
        // Starting at damage 1248: the first m_7579_ call must return true and raise it to 1249,
        // and the second reaches 1250, the limit, which empties the stack and records MAINHAND in
        // brokenSlots.
        stack.m_41784_().m_128405_("Damage", 1248);
        assertTrue(stack.m_41720_().m_7579_(stack, player, player));
        assertEquals(1249, stack.getDamageValue());
        stack.m_41720_().m_7579_(stack, player, player);
        assertTrue(stack.m_41619_());
        assertEquals(List.of(EquipmentSlot.MAINHAND), player.brokenSlots);
    }

    @Test
    void theOverlayTintsTheWholeWindowWhileTheAxeIsHeld() {
        // Uses the shared client and its local player, so the finally block must restore f_91074_
        // and empty the off hand; other tests call methods on that player and would fail on null.
        Minecraft mc = TestGame.client();
        LocalPlayer player = mc.f_91074_;
        Window window = new Window(640, 360);
        try {
            player.m_21008_(InteractionHand.OFF_HAND, axe());
            GuiGraphics graphics = new GuiGraphics();
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, graphics));
            // Exactly one fill is expected, covering 0,0 to the window's 640 by 360 with this
            // colour and an empty text field.
            assertEquals(List.of(new GuiGraphics.Drawn("fill", "", 0, 0, 640, 360, 0x01000600)), graphics.drawn);

            // Empty off hand, then no local player at all: both posts share one GuiGraphics, so a
            // draw from either would appear in its list.
            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            GuiGraphics empty = new GuiGraphics();
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, empty));
            // With f_91074_ null the handler must neither throw nor draw.
            mc.f_91074_ = null;
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(window, empty));
            assertEquals(List.of(), empty.drawn);
        } finally {
            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            mc.f_91074_ = player;
        }
    }
}
