// Plain stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    /**
     * Only %s and %N$s are matched, so a %% in a translation stays doubled here, whereas Minecraft
     * renders it as a single percent sign.
     */
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");

    private final String key;
    private final Object[] args;
    private Style style;

    MutableComponent(String key, Object[] args, Style style) {
        this.key = key;
        this.args = args;
        this.style = style;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) style = style.applyFormat(format);
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        Matcher matcher = ARGUMENT.matcher(Language.getOrDefault(key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            Object arg = args[matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++];
            String text = arg instanceof Component component ? component.getString() : String.valueOf(arg);
            matcher.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        return matcher.appendTail(out).toString();
    }

    @Override
    public Style getStyle() {
        return style;
    }
}
