// Stand-in for Minecraft's text component, with the game's loaded translations.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public record Component(String text, Object[] args) {
    /** The game's own text the mod uses; the host adds the mod's language file. */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>(Map.of("gui.done", "Done"));

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        if (args == null) {
            return text;
        }
        Object[] strings = Arrays.stream(args)
            .map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(TRANSLATIONS.getOrDefault(text, text), strings);
    }
}
