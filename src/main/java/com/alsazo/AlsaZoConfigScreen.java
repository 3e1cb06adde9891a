/*
 * Builds a settings screen with five toggle buttons and a Done button in a centred 300-pixel
 * column. Each button flips its AlsaZoConfig field, saves (which refreshes AlsaZoMixinState), and
 * rebuilds its own label from the new value through optionText. Closing the screen saves once more
 * and returns to the screen it was opened from.
 */
package com.alsazo;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AlsaZoConfigScreen extends Screen {
    private final Screen parent;

    public AlsaZoConfigScreen(Screen parent) {
        super(Component.translatable("screen.lazy_arm_fix.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int buttonWidth = 300;
        // For example, in a 400-wide window left is (400 - 300) / 2 = 50.
        int left = (this.width - buttonWidth) / 2;
        // The five 20-high toggles are spaced 27 apart from here, and Done sits at +142, so the
        // column ends 77 below the vertical centre.
        int top = this.height / 2 - 85;

        this.addRenderableWidget(Button.builder(optionText("enabled"), button -> {
            AlsaZoConfig.enabled = !AlsaZoConfig.enabled;
            AlsaZoConfig.save();
            // The label was built once in init, so without this call the button would keep showing
            // the old state until the screen is reopened.
            button.setMessage(optionText("enabled"));
        }).bounds(left, top, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(optionText("showToggleStatusMessage"), button -> {
            AlsaZoConfig.showToggleStatusMessage = !AlsaZoConfig.showToggleStatusMessage;
            AlsaZoConfig.save();
            button.setMessage(optionText("showToggleStatusMessage"));
        }).bounds(left, top + 27, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(optionText("showCooldownIndicator"), button -> {
            AlsaZoConfig.showCooldownIndicator = !AlsaZoConfig.showCooldownIndicator;
            AlsaZoConfig.save();
            button.setMessage(optionText("showCooldownIndicator"));
        }).bounds(left, top + 54, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(optionText("hotkeyEnabled"), button -> {
            AlsaZoConfig.hotkeyEnabled = !AlsaZoConfig.hotkeyEnabled;
            AlsaZoConfig.save();
            button.setMessage(optionText("hotkeyEnabled"));
        }).bounds(left, top + 81, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(optionText("cooldownHotkeyEnabled"), button -> {
            AlsaZoConfig.cooldownHotkeyEnabled = !AlsaZoConfig.cooldownHotkeyEnabled;
            AlsaZoConfig.save();
            button.setMessage(optionText("cooldownHotkeyEnabled"));
        }).bounds(left, top + 108, buttonWidth, 20).build());

        // Placed 34 below the last toggle instead of 27, which leaves a wider gap before Done.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
            .bounds(left, top + 142, buttonWidth, 20)
            .build());
    }

    /**
     * The key chooses both the config field and the translation key "config.lazy_arm_fix.option."
     * plus the key, with a translated on/off component as an argument.
     */
    private static Component optionText(String key) {
        boolean value = switch (key) {
            case "enabled" -> AlsaZoConfig.enabled;
            case "showToggleStatusMessage" -> AlsaZoConfig.showToggleStatusMessage;
            case "showCooldownIndicator" -> AlsaZoConfig.showCooldownIndicator;
            case "hotkeyEnabled" -> AlsaZoConfig.hotkeyEnabled;
            case "cooldownHotkeyEnabled" -> AlsaZoConfig.cooldownHotkeyEnabled;
            // An unknown key reads as false, so a misspelt key shows off instead of failing.
            default -> false;
        };

        // The two hotkey options pass the bound key's name as the first argument, ahead of the
        // on/off state, so their translation strings take two arguments.
        if ("hotkeyEnabled".equals(key)) {
            return Component.translatable(
                "config.lazy_arm_fix.option.hotkeyEnabled",
                AlsaZoClient.getToggleKeyMessage(),
                Component.translatable(value ? "config.lazy_arm_fix.on" : "config.lazy_arm_fix.off")
            );
        }

        if ("cooldownHotkeyEnabled".equals(key)) {
            return Component.translatable(
                "config.lazy_arm_fix.option.cooldownHotkeyEnabled",
                AlsaZoClient.getCooldownIndicatorKeyMessage(),
                Component.translatable(value ? "config.lazy_arm_fix.on" : "config.lazy_arm_fix.off")
            );
        }

        return Component.translatable(
            "config.lazy_arm_fix.option." + key,
            Component.translatable(value ? "config.lazy_arm_fix.on" : "config.lazy_arm_fix.off")
        );
    }

    @Override
    public void onClose() {
        // Saves again on close, so the file matches memory whenever onClose runs, even though each
        // toggle has already saved.
        AlsaZoConfig.save();
        // minecraft stays null if the screen was never initialised, and in that case no screen
        // switch is attempted.
        if (minecraft != null) {
            minecraft.gui.setScreen(parent);
        }
    }
}
