// Plain stand-in for Minecraft's chat Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, boolean bold) {
    public static final Style EMPTY = new Style(null, false);

    public Style withColor(int rgb) {
        return new Style(rgb, bold);
    }

    public Style applyFormat(ChatFormatting format) {
        // Any format without a colour sets bold here, where Minecraft applies that specific
        // format.
        return format.getColor() != null ? new Style(format.getColor(), bold) : new Style(color, true);
    }
}
