/*
 * Registers two key mappings under one custom category and, at the end of every client tick,
 * drains their queued presses to flip settings in AlsaZoConfig. Each flip is saved at once, and
 * save also refreshes AlsaZoMixinState. When a player exists and status messages are on, the flip
 * can also show an overlay message. The config is loaded before the tick handler is registered, so
 * the first presses act on stored values. The two static getters supply the bound key names to the
 * config screen's button labels.
 */
package com.alsazo;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class AlsaZoClient implements ClientModInitializer {
    /**
     * Keying the category by the mod id groups both mappings under one heading.
     */
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
        Identifier.fromNamespaceAndPath(AlsaZo.MOD_ID, "main")
    );

    // Default key code 59 (GLFW semicolon)
    private static final KeyMapping TOGGLE_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
        "key.lazy_arm_fix.toggle",
        InputConstants.Type.KEYSYM,
        59,
        CATEGORY
    ));

    /**
     * Starts unbound through InputConstants.UNKNOWN, so this toggle does nothing until the player
     * assigns a key.
     */
    private static final KeyMapping TOGGLE_COOLDOWN_INDICATOR_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
        "key.lazy_arm_fix.toggle_cooldown_indicator",
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),
        CATEGORY
    ));

    public static Component getToggleKeyMessage() {
        return TOGGLE_KEY.getTranslatedKeyMessage();
    }

    public static Component getCooldownIndicatorKeyMessage() {
        return TOGGLE_COOLDOWN_INDICATOR_KEY.getTranslatedKeyMessage();
    }

    @Override
    public void onInitializeClient() {
        AlsaZoConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (AlsaZoConfig.hotkeyEnabled) {
                // The while loop handles every press queued since the last tick, so two quick
                // presses toggle twice and end where they began.
                while (TOGGLE_KEY.consumeClick()) {
                    AlsaZoConfig.enabled = !AlsaZoConfig.enabled;
                    AlsaZoConfig.save();
                    // The null check skips the message when no world is loaded, but the toggle and
                    // save above still happen.
                    if (client.player != null && AlsaZoConfig.showToggleStatusMessage) {
                        client.gui.hud.setOverlayMessage(
                            Component.translatable(AlsaZoConfig.enabled
                                ? "message.lazy_arm_fix.enabled"
                                : "message.lazy_arm_fix.disabled"),
                            true
                        );
                    }
                }
            }

            // This is the same pattern as above, guarded by its own flag, so either hotkey can be
            // switched off independently.
            if (AlsaZoConfig.cooldownHotkeyEnabled) {
                while (TOGGLE_COOLDOWN_INDICATOR_KEY.consumeClick()) {
                    AlsaZoConfig.showCooldownIndicator = !AlsaZoConfig.showCooldownIndicator;
                    AlsaZoConfig.save();
                    if (client.player != null && AlsaZoConfig.showToggleStatusMessage) {
                        client.gui.hud.setOverlayMessage(
                            Component.translatable(AlsaZoConfig.showCooldownIndicator
                                ? "message.lazy_arm_fix.cooldown_indicator_enabled"
                                : "message.lazy_arm_fix.cooldown_indicator_disabled"),
                            true
                        );
                    }
                }
            }
        });
    }
}
