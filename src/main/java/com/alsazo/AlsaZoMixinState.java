package com.alsazo;

public final class AlsaZoMixinState {
    private AlsaZoMixinState() {
    }

    /**
     * Holds a copy of AlsaZoConfig.enabled, refreshed on each load, save and reset. It is true
     * before the config loads.
     */
    public static boolean ENABLED = true;
}
