// Plain stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static void load(String namespace) {
        JsonParser.parseReader(new InputStreamReader(Language.class.getClassLoader().getResourceAsStream(
                        "assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
    }

    public static String getOrDefault(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }
}
