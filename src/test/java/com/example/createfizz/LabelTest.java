/*
 * Tests the soda can label. On the server a named label used in the main hand names a capped can
 * in the off hand; on the client it opens LabelNameScreen, whose first button sends a
 * LabelNamePacket that renames the label the server player holds. Helpers build labels with the
 * name under KEY, use items through m_7203_, open the screen and type into it. Tests share
 * TestGame's client and its server player, so reset empties their hands and closes the screen
 * after each one.
 */
package com.example.createfizz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.createfizz.client.screen.LabelNameScreen;
import com.example.createfizz.item.SodaCanLabelItem;
import com.example.createfizz.network.LabelNamePacket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

class LabelTest extends TestGame {
    /**
     * The NBT key the label item defines, read back from stack tags in the assertions.
     */
    private static final String KEY = SodaCanLabelItem.LABEL_NAME_NBT_KEY;

    @AfterEach
    void reset() {
        // Clears both hands of the client player, the main hand of the server player and the open
        // screen, so no test sees items or a screen left by another.
        for (InteractionHand hand : InteractionHand.values()) TestGame.client().f_91074_.m_21008_(hand, ItemStack.f_41583_);
        TestGame.client().getServerPlayer().m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        TestGame.client().screen = null;
    }

    @Test
    void aNamedLabelNamesTheCappedCanInTheOffHandOnTheServer() {
        ServerPlayer player = TestGame.player();
        ItemStack label = label("Fizzy", 2);
        ItemStack can = TestGame.stack(CreateFizz.BLUE_CAPPED_SODA_CAN, 1);
        // A stack of two labels names the blue capped can and drops to 1.
        assertEquals(InteractionResult.CONSUME, use(player, label, can));
        assertEquals("Fizzy", can.m_41786_().getString());
        assertEquals(1, label.m_41613_());

        // With m_150110_().f_35937_ set, naming a plain capped can still succeeds and the label
        // count stays at 1.
        player.m_150110_().f_35937_ = true;
        can = TestGame.stack(CreateFizz.CAPPED_SODA_CAN, 1);
        assertEquals(InteractionResult.CONSUME, use(player, label, can));
        assertEquals("Fizzy", can.m_41786_().getString());
        assertEquals(1, label.m_41613_());
    }

    @Test
    void aLabelWithNoNameOrNoCappedCanPassesOnTheServer() {
        ServerPlayer player = TestGame.player();
        // An empty name means the label has no KEY tag, which must PASS and leave the can unnamed;
        // grapes in the off hand also PASS.
        ItemStack label = label("", 1);
        ItemStack can = TestGame.stack(CreateFizz.BLUE_CAPPED_SODA_CAN, 1);
        assertEquals(InteractionResult.PASS, use(player, label, can));
        assertFalse(can.m_41788_());

        label = label("Fizzy", 1);
        ItemStack grapes = TestGame.stack(CreateFizz.GRAPES, 1);
        assertEquals(InteractionResult.PASS, use(player, label, grapes));
        assertFalse(grapes.m_41788_());
    }

    @Test
    void theClientScreenSendsTheTrimmedNameToTheServerLabel() {
        // Two separate labels named Old: one held by the server player, one used on the client to
        // open the screen, whose box starts with that name.
        ItemStack serverLabel = label("Old", 1);
        TestGame.client().getServerPlayer().m_21008_(InteractionHand.MAIN_HAND, serverLabel);
        Screen screen = openScreen(label("Old", 1));
        assertEquals("Old", ((EditBox) screen.getFocused()).m_94155_());

        // Three m_7933_ calls with key code 259 come before typing, and the saved name is Cola
        // alone.
        for (int i = 0; i < 3; i++) screen.m_7933_(259, 0, 0);
        type(screen, "  Cola ");
        // The typed text "  Cola " arrives trimmed to Cola in both the NBT key and the display
        // name, and the screen closes.
        save(screen);
        assertEquals("Cola", serverLabel.m_41783_().m_128461_(KEY));
        assertEquals("Cola", serverLabel.m_41786_().getString());
        assertNull(TestGame.client().screen);
    }

    @Test
    void blankNameClearsAndBadSendersChangeNothing() {
        ItemStack serverLabel = label("Cola", 1);
        // The server label starts named Cola both in the tag and as its hover name; a name of only
        // spaces removes both.
        serverLabel.m_41714_(Component.m_237113_("Cola"));
        ServerPlayer sender = TestGame.client().getServerPlayer();
        sender.m_21008_(InteractionHand.MAIN_HAND, serverLabel);
        Screen screen = openScreen(label("", 1));
        type(screen, "   ");
        save(screen);
        assertFalse(serverLabel.m_41783_().m_128441_(KEY));
        assertFalse(serverLabel.m_41788_());

        // A packet with a null sender changes nothing; one from a sender holding a can instead of
        // a label leaves the can and the earlier label unnamed.
        LabelNamePacket.handle(new LabelNamePacket("x"), () -> new NetworkEvent.Context(null));
        ItemStack can = TestGame.stack(CreateFizz.BLUE_CAPPED_SODA_CAN, 1);
        sender.m_21008_(InteractionHand.MAIN_HAND, can);
        LabelNamePacket.handle(new LabelNamePacket("x"), () -> new NetworkEvent.Context(sender));
        assertFalse(can.m_41788_());
        assertFalse(serverLabel.m_41788_());
    }

    @Test
    void theScreenTakes64CharsDrawsTheCentredTitleAndDoesNotPause() {
        Screen screen = openScreen(label("", 1));
        // Seventy characters typed, but the box keeps 64.
        type(screen, "a".repeat(70));
        assertEquals(64, ((EditBox) screen.getFocused()).m_94155_().length());

        GuiGraphics graphics = new GuiGraphics();
        // Rendering must draw the Label Name: title centred at 213,90 with this colour, and
        // m_7043_ must return false.
        screen.m_88315_(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.contains(new GuiGraphics.Drawn("centeredString", "Label Name:", 213, 90, 213, 90, 0xFFFFFF)));
        assertFalse(screen.m_7043_());
    }

    /**
     * An empty name leaves the tag untouched, so "" means no KEY at all rather than an empty
     * value.
     */
    private static ItemStack label(String name, int count) {
        ItemStack label = TestGame.stack(CreateFizz.SODA_CAN_LABEL, count);
        if (!name.isEmpty()) label.m_41784_().m_128359_(KEY, name);
        return label;
    }

    private static InteractionResult use(Player player, ItemStack label, ItemStack offhand) {
        player.m_21008_(InteractionHand.MAIN_HAND, label);
        player.m_21008_(InteractionHand.OFF_HAND, offhand);
        // Places the label in the main hand and the given stack in the off hand, then returns the
        // result of using the label.
        return label.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).result();
    }

    private static Screen openScreen(ItemStack label) {
        // On the client with an empty off hand, use must return SUCCESS and set the client's
        // screen to a LabelNameScreen.
        assertEquals(InteractionResult.SUCCESS, use(TestGame.client().f_91074_, label, ItemStack.f_41583_));
        return assertInstanceOf(LabelNameScreen.class, TestGame.client().screen);
    }

    private static void type(Screen screen, String text) {
        // Sends each character through m_5534_ one at a time with modifiers 0.
        for (char c : text.toCharArray()) screen.m_5534_(c, 0);
    }

    private static void save(Screen screen) {
        // Presses the first Button among the screen's widgets; the tests rely on that being the
        // save button.
        screen.widgets.stream().filter(Button.class::isInstance).map(Button.class::cast).findFirst().get().onPress();
    }
}
