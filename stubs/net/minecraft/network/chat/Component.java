// Plain stand-in for Minecraft's chat Component.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args, Style.EMPTY);
    }

    String getString();

    Style getStyle();
}
