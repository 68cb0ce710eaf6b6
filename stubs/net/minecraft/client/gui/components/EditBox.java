// Stand-in for Minecraft's EditBox: a one-line text field, typed at its end.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private static final int KEY_BACKSPACE = 259;
    private final Font font;
    private String value = "";
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
    }

    public void m_94144_(String newValue) { value = newValue.length() > maxLength ? newValue.substring(0, maxLength) : newValue; }

    public String m_94155_() { return value; }

    /**
     * Only backspace is handled here, and it always removes the last character, where Minecraft's
     * box also handles cursor keys and deletes at the cursor.
     */
    @Override public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != KEY_BACKSPACE) return false;
        if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override public boolean m_5534_(char codePoint, int modifiers) {
        if (Character.isISOControl(codePoint)) return false;
        if (value.length() < maxLength) value += codePoint;
        return true;
    }

    @Override public void render(GuiGraphics graphics) { graphics.drawString(font, value, x + 4, y + (height - 8) / 2, 0xE0E0E0); }
}
