// Stand-in for Minecraft's MutableComponent: text, or a translation key, with a formatting.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private ChatFormatting style;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) { style = format; return this; }

    @Override public String getString() { return text; }

    public ChatFormatting getStyle() { return style; }

    @Override public String toString() { return text; }
}
