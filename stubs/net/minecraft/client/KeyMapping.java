// Stand-in for Minecraft's key mappings: a key press queues one click on each mapping bound to it.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final Category category;
    private int keyCode;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.keyCode = keyCode;
        this.category = category;
        ALL.put(name, this);
    }

    /**
     * Unlike Minecraft, whose `click` takes an `InputConstants.Key`, this stub takes a raw code
     * and ignores presses of the unbound code -1.
     */
    public static void click(int keyCode) {
        ALL.values().forEach(mapping -> mapping.clickCount += keyCode != InputConstants.UNKNOWN.getValue() && mapping.keyCode == keyCode ? 1 : 0);
    }

    /** Rebinds the mapping, as the controls screen does. */
    public void setKey(int keyCode) {
        this.keyCode = keyCode;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public Category getCategory() {
        return category;
    }

    public Component getTranslatedKeyMessage() {
        return Component.literal(keyCode == InputConstants.UNKNOWN.getValue() ? "Not Bound" : Character.toString(keyCode));
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
