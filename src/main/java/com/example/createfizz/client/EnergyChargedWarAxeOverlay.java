/*
 * Draws a fill across the whole window after the GUI renders, but only while the local player
 * holds the Energy Charged War Axe in the main hand or offhand. The subscription is client-only,
 * so none of this runs on a dedicated server.
 */
package com.example.createfizz.client;

import com.example.createfizz.CreateFizz;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side GUI overlay that tints the screen when the Energy Charged War Axe
 * is held in either hand.
 */
@Mod.EventBusSubscriber(modid = CreateFizz.MODID, value = Dist.CLIENT)
public class EnergyChargedWarAxeOverlay {
    /**
     * Passed straight to the GUI fill call as its color, so the tint changes in this one place.
     */
    private static final int OVERLAY_COLOR = 0x01000600;

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // There is no local player before a world is joined, so nothing is drawn then.
        if (player == null) return;

        boolean holding = player.m_21205_().m_150930_(CreateFizz.ENERGY_CHARGED_WAR_AXE.get())
                || player.m_21206_().m_150930_(CreateFizz.ENERGY_CHARGED_WAR_AXE.get());
        if (!holding) return;

        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();
        // Spans the scaled window from the top-left corner. It runs in the post-render event, so
        // it lands on top of the normal HUD.
        event.getGuiGraphics().m_280509_(0, 0, w, h, OVERLAY_COLOR);
    }
}
