/*
 * Exercises the soda can items. Drinking an "Extra ENERGETIC" can starts a countdown kept in the
 * player's persistent data and sounded as warden heartbeats. Tooltips show the Flavour tag, and
 * the crafted-item event copies a flavour into a capped result. Using a capped can in the off hand
 * shakes it, and opening it in the main hand makes it explode. The helpers build flavoured stacks,
 * tick a player while counting heartbeat sounds, and call the item and event entry points
 * directly. A Player on new Level(true) checks that these entry points change nothing on that
 * side.
 */
package com.example.createfizz;

import static com.example.createfizz.CreateFizz.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class SodaCanTest extends TestGame {
    /**
     * Persistent-data key of the countdown; drinking sets it to 2400 and it reaches 0 after 2400
     * ticks.
     */
    private static final String TICKS = "createfizz:energetic_ticks";

    @Test
    void energeticCanCountsDown() {
        Player p = TestGame.player();
        ItemStack can = can(FILLED_SODA_CAN.get(), "Extra ENERGETIC");
        can.setCount(2);
        // Calling m_5922_ on a stack of two leaves one can and starts an effect with duration 2400
        // and amplifier 1.
        can.m_41720_().m_5922_(can, p.m_9236_(), p);
        assertEquals(1, can.m_41613_());
        assertEquals(List.of(2400, 1, 2400), state(p));
        // One heartbeat every ten ticks, the first on tick 10: 9 ticks give none, the 10th gives
        // one, and 2400 ticks give 2400 / 10 = 240. beats counts every heartbeat the level has
        // heard, not only those from its own call.
        assertEquals(0, beats(p, 9));
        assertEquals(1, beats(p, 1));
        assertEquals(240, beats(p, 2390));
        // After those 2400 ticks the counter is 0 while the effect still reports 10 ticks, and ten
        // more ticks remove the effect.
        assertEquals(List.of(10, 1, 0), state(p));
        beats(p, 10);
        assertNull(p.getEffect(MobEffects.f_19596_));
    }

    @Test
    void noCountdownForCherryOrClient() {
        Player p = TestGame.player();
        ItemStack can = can(FILLED_SODA_CAN.get(), "cherry");
        can.m_41720_().m_5922_(can, p.m_9236_(), p);
        // A cherry can gives no effect, and the single can is used up.
        assertTrue(can.m_41619_());
        assertNull(p.getEffect(MobEffects.f_19596_));

        // A player whose level was built with true neither hears heartbeats nor has its counter
        // lowered: 15 is still 15 after 12 ticks.
        Player c = new Player(new Level(true));
        c.getPersistentData().m_128405_(TICKS, 15);
        assertEquals(0, beats(c, 12));
        assertEquals(15, c.getPersistentData().m_128451_(TICKS));
    }

    @Test
    void tooltipNamesTheFlavour() {
        // The lower-case flavour cherry is shown capitalised after "Flavour: ".
        assertEquals(List.of("Flavour: Cherry"), tooltip(can(FILLED_SODA_CAN.get(), "cherry")));
    }

    @Test
    void tooltipSpellings() {
        List<String> lines = new ArrayList<>(tooltip(new ItemStack(RED_FILLED_SODA_CAN.get())));
        for (String f : List.of("CHERRY", "Cherry Flavour", "", "mAngo"))
            lines.addAll(tooltip(can(RED_FILLED_SODA_CAN.get(), f)));
        // Five stacks give three lines, so at least two of these spellings add no line. An unknown
        // flavour such as mAngo keeps its case, unlike cherry.
        assertEquals(List.of("Flavour: Cherry", "Cherry Flavour", "Flavour: mAngo"), lines);
    }

    @Test
    void craftingGivesFlavour() {
        // The grape flavour reaches the capped result from the filled can in the grid; the plain
        // lid adds nothing.
        assertEquals("grape", flavour(craft(new ItemStack(RED_CAPPED_SODA_CAN.get()), new ItemStack(SODA_CAN_LID.get()),
            can(RED_FILLED_SODA_CAN.get(), "grape"))));
    }

    @Test
    void craftingFirstWinsOwnKeptOthersSkipped() {
        // The capped result takes its flavour from the first filled can that has one: grape comes
        // before cherry. The lid's own Flavour is skipped, and so is the renamed can, whose tag
        // has no Flavour.
        assertEquals("grape", flavour(craft(new ItemStack(CAPPED_SODA_CAN.get()), can(SODA_CAN_LID.get(), "lid"),
            new ItemStack(FILLED_SODA_CAN.get()).m_41714_(Component.m_237113_("x")),
            can(FILLED_SODA_CAN.get(), "grape"), can(RED_FILLED_SODA_CAN.get(), "cherry"))));
        assertEquals("cocoa", flavour(craft(can(CAPPED_SODA_CAN.get(), "cocoa"), can(FILLED_SODA_CAN.get(), "grape"))));
        // A filled can as the result gets no tag at all, so only capped results receive a flavour
        // here.
        assertNull(craft(new ItemStack(FILLED_SODA_CAN.get()), can(FILLED_SODA_CAN.get(), "grape")).m_41783_());
    }

    @Test
    void openingShakenCanExplodes() {
        ServerPlayer p = TestGame.player();
        p.setPos(3, 64, -2);
        ItemStack capped = can(RED_CAPPED_SODA_CAN.get(), "grape").m_41714_(Component.m_237113_("x"));
        capped.setCount(2);
        p.m_21008_(OFF_HAND, capped);
        // The first off-hand use shakes the can and grants shaken_not_stirred. The next two uses
        // shake it further before the main-hand use opens it.
        use(p, OFF_HAND);
        assertTrue(done(p, "shaken_not_stirred"));
        use(p, OFF_HAND);
        use(p, OFF_HAND);
        p.m_21008_(MAIN_HAND, capped);
        use(p, MAIN_HAND);
        // Opening the shaken can makes one TNT-style explosion of power 1.75 at the position set
        // on the player above.
        assertEquals(List.of(new Level.Explosion(p, 3, 64, -2, 1.75f, Level.ExplosionInteraction.TNT)),
            p.m_9236_().explosions);
        assertTrue(done(p, "killer_can"));
        ItemStack want = can(RED_FILLED_SODA_CAN.get(), "grape").m_41714_(Component.m_237113_("x"));
        // isSameItemSameTags compares whole tags, so the opened can keeps its Flavour and name but
        // carries no shake count. One of the two cans has been used.
        assertTrue(ItemStack.isSameItemSameTags(want, p.m_21205_()));
        assertEquals(1, p.m_21205_().m_41613_());
    }

    @Test
    void capUnshakenAndClient() {
        ServerPlayer p = TestGame.player();
        p.m_21008_(MAIN_HAND, new ItemStack(CAPPED_SODA_CAN.get()));
        use(p, MAIN_HAND);
        assertTrue(p.m_9236_().explosions.isEmpty());
        assertFalse(done(p, "killer_can") || done(p, "shaken_not_stirred"));
        ItemStack shaken = new ItemStack(CAPPED_SODA_CAN.get());
        p.m_21008_(OFF_HAND, shaken);
        // Twenty-five off-hand uses leave ShakeCount at 20, so shaking stops counting there.
        for (int i = 0; i < 25; i++)
            use(p, OFF_HAND);
        assertEquals(20, shaken.m_41783_().m_128451_("ShakeCount"));

        Player c = new Player(new Level(true));
        ItemStack capped = new ItemStack(CAPPED_SODA_CAN.get());
        c.m_21008_(OFF_HAND, capped);
        c.m_21008_(MAIN_HAND, capped);
        use(c, OFF_HAND);
        use(c, MAIN_HAND);
        // On that side neither hand's use tags the stack or replaces it in the hand.
        assertNull(capped.m_41783_());
        assertSame(capped, c.m_21205_());
    }

    private static ItemStack can(net.minecraft.world.item.Item item, String flavour) {
        ItemStack s = new ItemStack(item);
        s.m_41784_().m_128359_("Flavour", flavour);
        return s;
    }

    private static String flavour(ItemStack stack) { return stack.m_41783_().m_128461_("Flavour"); }

    /** Runs n ticks; returns the heartbeats heard so far. */
    private static long beats(Player p, int n) {
        for (int i = 0; i < n; i++)
            p.tick();
        // Counts only WARDEN_HEARTBEAT sounds, by identity, out of every sound the level has
        // recorded.
        return p.m_9236_().sounds.stream().filter(s -> s.sound() == SoundEvents.WARDEN_HEARTBEAT).count();
    }

    private static List<Integer> state(Player p) {
        var effect = p.getEffect(MobEffects.f_19596_);
        // Returns duration, amplifier and countdown, in that order; the effect must be present.
        return List.of(effect.duration(), effect.amplifier(), p.getPersistentData().m_128451_(TICKS));
    }

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The level and flag are passed as null, so the tooltip code under test must work without
        // them.
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    private static ItemStack craft(ItemStack result, ItemStack... grid) {
        List<ItemStack> slots = List.of(grid);
        // The anonymous Container implements only size and slot lookup over the grid. Handlers of
        // the event change result in place, and result is then returned.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(TestGame.player(), result, new Container() {
            public int m_6643_() { return slots.size(); }
            public ItemStack m_8020_(int slot) { return slots.get(slot); }
        }));
        return result;
    }

    private static void use(Player p, InteractionHand hand) {
        p.m_21120_(hand).m_41720_().m_7203_(p.m_9236_(), p, hand);
    }

    private static boolean done(ServerPlayer p, String id) {
        // Looks the advancement up by mod id in the server's advancement manager and checks this
        // player's progress on it.
        return p.m_8960_().isDone(p.f_8924_.m_129889_().m_136041_(new ResourceLocation(MODID, id)));
    }
}
