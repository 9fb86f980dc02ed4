// Plain stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only four formatting codes exist here; Minecraft's enum also has the other colours and
     * styles.
     */
    GRAY(0xAAAAAA), DARK_GRAY(0x555555), AQUA(0x55FFFF), BOLD(null);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
