/*
 * Holds five boolean settings as public static fields, reads them from a properties file in load,
 * and writes all of them in save. The client initializer calls load, while the screen and the
 * hotkeys change fields directly and then call save. A missing file or missing key falls back to
 * true, and on a first run the defaults are written out.
 */
package com.alsazo;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Static settings kept in lazy_arm_fix.properties in the Fabric config folder. Every load, save
 * and reset ends by copying enabled into AlsaZoMixinState.
 */
public final class AlsaZoConfig {
    private static final String FILE_NAME = AlsaZo.MOD_ID + ".properties";
    /**
     * Resolved when the class is first touched, so FabricLoader must already be running before any
     * config access.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);

    public static boolean enabled = true;
    public static boolean showToggleStatusMessage = true;
    public static boolean showCooldownIndicator = true;
    public static boolean hotkeyEnabled = true;
    public static boolean cooldownHotkeyEnabled = true;

    private AlsaZoConfig() {
    }

    public static void load() {
        // On a first run there is no file, so the defaults are mirrored and then written, which
        // creates the file for later edits.
        if (!Files.exists(FILE)) {
            applyToMixinState();
            save();
            return;
        }

        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
            enabled = getBoolean(properties, "enabled", true);
            showToggleStatusMessage = getBoolean(properties, "showToggleStatusMessage", true);
            showCooldownIndicator = getBoolean(properties, "showCooldownIndicator", true);
            hotkeyEnabled = getBoolean(properties, "hotkeyEnabled", true);
            cooldownHotkeyEnabled = getBoolean(properties, "cooldownHotkeyEnabled", true);
        } catch (IOException | RuntimeException exception) {
            AlsaZo.LOGGER.warn("Failed to load Lazy Arm Fix configuration; using defaults.", exception);
        }

        applyToMixinState();
    }

    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("enabled", Boolean.toString(enabled));
        properties.setProperty("showToggleStatusMessage", Boolean.toString(showToggleStatusMessage));
        properties.setProperty("showCooldownIndicator", Boolean.toString(showCooldownIndicator));
        properties.setProperty("hotkeyEnabled", Boolean.toString(hotkeyEnabled));
        properties.setProperty("cooldownHotkeyEnabled", Boolean.toString(cooldownHotkeyEnabled));

        try {
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                properties.store(writer, "Lazy Arm Fix configuration");
            }
        } catch (IOException exception) {
            AlsaZo.LOGGER.warn("Failed to save Lazy Arm Fix configuration.", exception);
        }

        // Runs even when writing fails, so a toggle still takes effect for the session.
        applyToMixinState();
    }

    public static void reset() {
        enabled = true;
        showToggleStatusMessage = true;
        showCooldownIndicator = true;
        hotkeyEnabled = true;
        cooldownHotkeyEnabled = true;
        // Routing through save persists and mirrors the defaults in one step.
        save();
    }

    private static void applyToMixinState() {
        AlsaZoMixinState.ENABLED = enabled;
    }

    private static boolean getBoolean(Properties properties, String key, boolean defaultValue) {
        String value = properties.getProperty(key);
        // Boolean.parseBoolean accepts only "true" in any case, so "yes" or "1" read as false,
        // while an absent key keeps the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
