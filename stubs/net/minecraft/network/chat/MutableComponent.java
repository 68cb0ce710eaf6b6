// Stand-in for Minecraft's MutableComponent: text with a translatable flag and a formatting.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) { style = format; return this; }

    @Override public String getString() { return text; }

    public boolean isTranslatable() { return translatable; }

    public ChatFormatting getStyle() { return style; }

    @Override public String toString() { return text; }
}
