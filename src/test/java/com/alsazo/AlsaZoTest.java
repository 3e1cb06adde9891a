/*
 * Drives the mod through the `ExampleGame` host: the entrypoints run once, then each test gets
 * default settings and a fresh player. Key presses are queued with `KeyMapping.click`, and the mod
 * handles them only when `press` fires the end-of-tick event. Config fields and key mappings are
 * static and outlive each test. The settings file is checked by counting its lines that end in a
 * given value.
 */
package com.alsazo;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import example.ExampleGame;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AlsaZoTest {
    /**
     * A relative path, under the working directory, which is the config folder the `FabricLoader`
     * stub returns.
     */
    private static final Path FILE = Path.of("config/lazy_arm_fix.properties");
    private final Minecraft client = new Minecraft();

    @BeforeAll
    static void startGame() throws Exception {
        // Runs once for the class. Key mappings and the event's listener list are static, so the
        // entrypoints' registrations stay in place for every test.
        ExampleGame.start();
    }

    @BeforeEach
    void defaults() {
        // Restores default values. The final check in `settingsFile` shows that `reset` also
        // writes the file, so it exists before each test.
        AlsaZoConfig.reset();
        client.player = new LocalPlayer();
    }

    private static long saved(String value) throws Exception {
        // Counts lines ending in "=value". With all five settings at their default of true,
        // `saved("true")` gives 5.
        return Files.readAllLines(FILE).stream().filter(line -> line.endsWith("=" + value)).count();
    }

    /** Presses the key this many times, runs one client tick and returns the action-bar text. */
    private String press(int keyCode, int times) {
        // Cleared first, so a null return means this tick set no message.
        client.gui.hud.overlayMessage = null;
        for (int i = 0; i < times; i++) {
            KeyMapping.click(keyCode);
        }
        // One tick after all the clicks, so every queued click is handled in that same tick.
        ClientTickEvents.END_CLIENT_TICK.fire(client);
        return client.gui.hud.overlayMessage == null ? null : client.gui.hud.overlayMessage.getString();
    }

    @Test
    void modLoads() throws Exception {
        KeyMapping.ALL.values().forEach(key -> assertEquals("lazy_arm_fix:main", key.getCategory().id().toString()));
        ExampleGame.openConfigScreen(client);
        assertInstanceOf(AlsaZoConfigScreen.class, client.gui.screen);
        // Checks that each client mixin named in the first mixin config can be loaded, by joining
        // the config's "package" with the class name.
        JsonObject mixins = ExampleGame.read(ExampleGame.MOD.getAsJsonArray("mixins").get(0).getAsString(), JsonObject.class);
        for (JsonElement mixin : mixins.getAsJsonArray("client")) {
            Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
        }
    }

    @Test
    void settingsFile() throws Exception {
        // `Files.delete` throws if the file is missing. `load` must then write a fresh file with
        // all five defaults.
        Files.delete(FILE);
        AlsaZoConfig.load();
        assertEquals(5, saved("true"));

        // Only "true" counts, in any letter case: "TRUE" gives true and "yes" gives false.
        // `showCooldownIndicator`, which the file leaves out, goes back to its default of true.
        Files.writeString(FILE, "enabled=TRUE\nhotkeyEnabled=yes\n");
        AlsaZoConfig.showCooldownIndicator = false;
        AlsaZoMixinState.ENABLED = false;
        AlsaZoConfig.load();
        assertTrue(AlsaZoConfig.enabled && AlsaZoMixinState.ENABLED && AlsaZoConfig.showCooldownIndicator);
        assertFalse(AlsaZoConfig.hotkeyEnabled);

        Files.writeString(FILE, "enabled=false\nhotkeyEnabled=true\nbroken=\\u12");
        AlsaZoConfig.load();
        assertTrue(AlsaZoConfig.enabled);
        assertFalse(AlsaZoConfig.hotkeyEnabled);

        // A folder where the file should be can be neither read nor written.
        Files.delete(FILE);
        // With a folder at the path, `load` keeps the current values and `save` cannot write. The
        // in-memory change still reaches `AlsaZoMixinState.ENABLED`.
        Files.createDirectory(FILE);
        AlsaZoConfig.load();
        AlsaZoConfig.enabled = false;
        AlsaZoConfig.save();
        assertFalse(AlsaZoConfig.enabled || AlsaZoMixinState.ENABLED);
        // Removing the folder lets `reset` write the file again.
        Files.delete(FILE);

        AlsaZoConfig.reset();
        assertTrue(AlsaZoMixinState.ENABLED && AlsaZoConfig.hotkeyEnabled);
        assertEquals(5, saved("true"));
    }

    @Test
    void toggleHotkey() throws Exception {
        // The toggle is bound to 59 by default. One press turns the fix off, shows a message and
        // saves one "false" line.
        assertEquals("Lazy Arm Fix disabled", press(59, 1));
        assertFalse(AlsaZoConfig.enabled || AlsaZoMixinState.ENABLED);
        assertEquals(1, saved("false"));
        // Two presses in one tick toggle twice: off, then on, then off, so it ends off.
        press(59, 2);
        assertFalse(AlsaZoConfig.enabled);

        // With no player, the press still toggles (off to on) but shows no message.
        client.player = null;
        assertNull(press(59, 1));
        assertTrue(AlsaZoConfig.enabled);

        client.player = new LocalPlayer();
        AlsaZoConfig.showToggleStatusMessage = false;
        assertNull(press(59, 1));
        assertFalse(AlsaZoConfig.enabled);

        AlsaZoConfig.hotkeyEnabled = false;
        press(59, 1);
        assertFalse(AlsaZoConfig.enabled);
        // The disabled hotkey left its click queued. The mapping is static, so that click is
        // consumed here rather than leaking into another test.
        KeyMapping.ALL.get("key.lazy_arm_fix.toggle").consumeClick();
    }

    @Test
    void cooldownIndicatorHotkey() throws Exception {
        KeyMapping key = KeyMapping.ALL.get("key.lazy_arm_fix.toggle_cooldown_indicator");
        // This key is unbound by default, and `click` ignores -1, so nothing happens.
        assertNull(press(-1, 1));
        key.setKey(71);
        AlsaZoConfig.cooldownHotkeyEnabled = false;
        assertNull(press(71, 1));
        // With its hotkey disabled, the setting stays on and the click remains queued, so
        // `consumeClick` returns true.
        assertTrue(AlsaZoConfig.showCooldownIndicator && key.consumeClick());

        AlsaZoConfig.cooldownHotkeyEnabled = true;
        assertEquals("Cooldown indicator hidden", press(71, 1));
        assertEquals(1, saved("false"));
        // Unbinds the key again, because mappings are shared by all tests.
        key.setKey(-1);
    }

    @Test
    void settingsScreen() throws Exception {
        Screen modMenu = ExampleGame.openConfigScreen(client);
        var buttons = client.gui.screen.buttons;
        // Rows sit 27 pixels apart, and the last button (Done) is 34 below the fifth. Each is 300
        // wide, centred on the 427-wide screen: (427 - 300) / 2 = 63.
        int[] tops = {35, 62, 89, 116, 143, 177};
        for (int i = 0; i < tops.length; i++) {
            assertArrayEquals(new int[] {63, tops[i], 300}, new int[] {buttons.get(i).x, buttons.get(i).y, buttons.get(i).width});
            // No label may show a raw translation key.
            assertFalse(buttons.get(i).getMessage().getString().matches(".*(lazy_arm_fix|gui\\.).*"));
        }
        // The key name ";" is the stub's `Character.toString(59)`.
        assertEquals("Fix hotkey (;): On", buttons.get(3).getMessage().getString());

        for (int i = 0; i < 5; i++) {
            buttons.get(i).onPress();
            assertTrue(buttons.get(i).getMessage().getString().endsWith(": Off"));
            // Each press switches one setting off, so after button i there are i + 1 "false"
            // lines.
            assertEquals(i + 1, saved("false"));
        }

        AlsaZoConfig.enabled = true;
        // Done saves the settings, giving one "true" line for `enabled`, and returns to the Mods
        // screen given as parent.
        buttons.get(5).onPress();
        assertEquals(1, saved("true"));
        assertSame(modMenu, client.gui.screen);
    }
}
