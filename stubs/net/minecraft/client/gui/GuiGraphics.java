// Stand-in for Minecraft's GuiGraphics: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Records each draw call in drawn, where Minecraft's GuiGraphics renders it.
 */
public class GuiGraphics {
    public record Drawn(String kind, String text, int x1, int y1, int x2, int y2, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Drawn("fill", "", x1, y1, x2, y2, color));
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        drawn.add(new Drawn("centeredString", text.getString(), centerX, y, centerX, y, color));
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        drawn.add(new Drawn("string", text, x, y, x, y, color));
    }
}
