/*
 * Screen for renaming a soda can label. It shows a centered text box, prefilled with the label's
 * current name, and a save button below it. Saving sends only the typed text to the server in a
 * LabelNamePacket, then closes the screen; this screen never edits the stack. Key and character
 * input go to the box first, and the game does not pause while it is open.
 */
package com.example.createfizz.client.screen;

import com.example.createfizz.item.SodaCanLabelItem;
import com.example.createfizz.network.CreateFizzNetwork;
import com.example.createfizz.network.LabelNamePacket;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

public class LabelNameScreen extends Screen {
    /**
     * Read once in init to prefill the box.
     */
    private final ItemStack labelStack;
    private EditBox nameBox;

    public LabelNameScreen(ItemStack labelStack) {
        super(net.minecraft.network.chat.Component.m_237115_("screen.createfizz.label_name.title"));
        this.labelStack = labelStack;
    }

    @Override
    protected void m_7856_() {
        int w = 200;
        int h = 20;
        // Centers the box: on a 400-wide screen, x = (400 - 200) / 2 = 100.
        int x = (this.f_96543_ - w) / 2;
        int y = (this.f_96544_ - h) / 2;
        this.nameBox = new EditBox(this.f_96547_, x, y, w, h, net.minecraft.network.chat.Component.m_237119_());
        // Limits the name to 64 characters.
        this.nameBox.m_94199_(64);
        this.nameBox.m_94144_(SodaCanLabelItem.getLabelName(labelStack));
    // Adding the box as a widget lets it draw and take clicks. Giving it initial focus lets typing
    // go straight in.
    this.m_142416_(nameBox);
    this.m_264313_(nameBox);

        int buttonW = 80;
        int buttonH = 20;
        int bx = (this.f_96543_ - buttonW) / 2;
        // 30 below the box's top edge, which leaves a 10-pixel gap under the 20-high box.
        int by = y + 30;
        this.m_142416_(Button.m_253074_(net.minecraft.network.chat.Component.m_237115_("screen.createfizz.label_name.save"), b -> {
            // The packet carries only the text, not the stack.
            CreateFizzNetwork.CHANNEL.sendToServer(new LabelNamePacket(nameBox.m_94155_()));
            this.m_7379_();
        }).m_252987_(bx, by, buttonW, buttonH).m_253136_());
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Guards against input arriving before init has built the box. If the box handles the key,
        // the screen's default handling is skipped.
        if (nameBox != null && nameBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (nameBox != null && nameBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public void m_88315_(net.minecraft.client.gui.GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    // Background first, so the widgets and caption draw over it.
    m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // The box top is height/2 - 10, so this caption at height/2 - 30 sits 20 pixels above it.
        graphics.m_280653_(this.f_96547_, net.minecraft.network.chat.Component.m_237113_("Label Name:"), this.f_96543_ / 2, this.f_96544_ / 2 - 30, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps a single-player world running while the screen is open.
        return false;
    }
}
