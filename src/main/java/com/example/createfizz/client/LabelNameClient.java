/*
 * Opens the label naming screen for a given label stack by making it the client's current screen.
 */
package com.example.createfizz.client;

import com.example.createfizz.client.screen.LabelNameScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

/**
 * Client-only helper that opens the LabelNameScreen.
 */
public class LabelNameClient {
    /**
     * Replaces any screen already open, and passes the stack to the new screen so it can read the
     * current name.
     */
    public static void open(ItemStack labelStack) {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(new LabelNameScreen(labelStack));
    }
}
