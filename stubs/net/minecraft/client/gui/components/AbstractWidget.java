// Stand-in for Minecraft's AbstractWidget: a widget with bounds and a message.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Bounds are fixed here, while Minecraft's widgets can be moved and resized with setters.
 */
public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public abstract void render(GuiGraphics graphics);

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean m_5534_(char codePoint, int modifiers) { return false; }
}
